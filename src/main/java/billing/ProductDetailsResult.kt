package billing

import com.android.billingclient.api.BillingResult

/**
 * Holds the billing result and the ProductDetails list.
 */
data class ProductDetailsResult(val billingResult : BillingResult, val productDetailsList: ArrayList<*>)
