/*
 * Callbacks for billing outcomes: whether the purchase flow launched, the client setup result with
 * its response code, and purchases acknowledged, consumed or left pending.
 */
package fxc.dev.fox_billing.manager

import iap.IAPPurchase

// Listeners BillingManager notifies on the main thread.

fun interface BillingFlowListener {
    fun onBillingFlowLaunched(launched: Boolean)
}

fun interface BillingSetupListener {
    fun onBillingClientSetup(success: Boolean, responseCode: Int)
}

interface PurchaseListener {
    fun onPurchasesAcknowledged(isSetup: Boolean, purchase: IAPPurchase)
    fun onPurchasesConsumed(isSetup: Boolean, purchase: IAPPurchase)
    fun onPurchasesPending(purchase: IAPPurchase)
}
