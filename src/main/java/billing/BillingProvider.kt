package billing

import appconfig.AppConfig
import fxc.dev.app.MainApplication
import fxc.dev.common.premium.PremiumManager
import fxc.dev.fox_billing.manager.BillingManager

object BillingProvider {
    /**
     * The process's billing manager, created for the application on first use.
     */
    @JvmStatic
    fun getBillingManager(): BillingManager = BillingManager.instance
        ?: BillingManager.initInstance(MainApplication.instance, AppConfig.getInstance(), PremiumManager.getInstance())
}
