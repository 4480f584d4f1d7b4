package billing

import com.android.billingclient.api.BillingResult

/**
 * Holds the purchases result and the purchases list.
 */
data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<*>)
