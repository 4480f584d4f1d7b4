/*
 * Registers with androidx App Startup to create the BillingManager when the app starts. It builds
 * the manager from the AppConfig instance and the premium manager after its listed dependencies
 * have run.
 */
package fxc.dev.fox_billing.initializer

import android.content.Context
import androidx.startup.Initializer
import appconfig.AppConfig
import fxc.dev.common.premium.PremiumManager
import fxc.dev.common.premium.PremiumInitializer
import fxc.dev.common.utils.timber.TimberInitializer
import fxc.dev.fox_billing.manager.BillingManager
import fxc.dev.fox_tracking.initializer.TrackingInitializer
import logging.LoggerHolder

class BillingInitializer : Initializer<BillingManager> {

	/**
	 * App Startup runs these initializers before calling create.
	 */
	override fun dependencies(): List<Class<out Initializer<*>>> {
		return listOf(
			TimberInitializer::class.java,
			PremiumInitializer::class.java,
			TrackingInitializer::class.java
		)

	}

	override fun create(context: Context): BillingManager {
		val appConfig = AppConfig.getInstance()
		val premiumManager = PremiumManager.getPremiumManager()
		val manager = BillingManager.initInstance(context, appConfig, premiumManager)
		LoggerHolder.logger.logDebug()
		LoggerHolder.logDebug()
		// App Startup caches this returned manager as the result of this initializer.
		return manager
	}

}
