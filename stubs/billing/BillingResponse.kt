// Stand-in name for Play Billing's BillingResult as R8 renamed it (billing.BillingResponse).
package billing

typealias BillingResponse = com.android.billingclient.api.BillingResult
