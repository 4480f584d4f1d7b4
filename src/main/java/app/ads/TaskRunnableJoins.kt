package app.ads

import fxc.dev.fox_billing.manager.BillingManager

// Members TaskRunnable reads on the app's classes under other names.

// BillingManager keeps no product listeners of its own (kind 6 rejects any).
val BillingManager.productListeners: List<Any>
    get() = emptyList()
