package app.ads

import fxc.dev.app.domain.model.lg.LGConnectManager
import fxc.dev.app.ui.connectdevice.ConnectDeviceActivity
import fxc.dev.fox_billing.manager.BillingManager

// Members TaskRunnable reads on the app's classes under other names.

// The connect screen's LG manager is the one LGConnectManager.
val ConnectDeviceActivity.lgConnectManager: LGConnectManager
    get() = LGConnectManager.getInstance()

// BillingManager keeps no product listeners of its own (kind 6 rejects any).
val BillingManager.productListeners: List<Any>
    get() = emptyList()
