/*
 * An androidx.startup initializer builds the AdsManager from the application, the AppConfig
 * singleton and the premium manager. The startup library runs the declared dependency initializers
 * first, then logging is set up once the manager exists.
 */
package fxc.dev.fox_ads.initializer

import android.app.Application
import android.content.Context
import logging.LoggerHolder
import androidx.startup.Initializer
import fxc.dev.common.premium.PremiumManager
import fxc.dev.common.premium.PremiumInitializer
import fxc.dev.common.utils.timber.TimberInitializer
import fxc.dev.fox_ads.AdsManager
import fxc.dev.fox_tracking.initializer.TrackingInitializer
import appconfig.AppConfig

class FoxAdsInitializer : Initializer<AdsManager> {
    override fun dependencies(): List<Class<out Initializer<*>>> {
        // These run before create, so logging, premium state and tracking are initialized before
        // AdsManager.init is called.
        return listOf(
            TimberInitializer::class.java,
            PremiumInitializer::class.java,
            TrackingInitializer::class.java
        )
    }

    override fun create(context: Context): AdsManager {
        // The startup library passes the application context here; any other Context type would
        // throw ClassCastException.
        val application = context as Application
        val trackingManager = AppConfig.getInstance()
        val premiumManager = PremiumManager.getPremiumManager()
        return AdsManager.init(application, trackingManager, premiumManager)
            .also {
                LoggerHolder.initThreadLocals()
                LoggerHolder.logDebug()
            }
    }
}
