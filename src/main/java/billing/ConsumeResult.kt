package billing

import com.android.billingclient.api.BillingResult

/**
 * Holds the billing client result and the purchase token.
 */
data class ConsumeResult(val billingResult: BillingResult,
                         val purchaseToken: String?)
