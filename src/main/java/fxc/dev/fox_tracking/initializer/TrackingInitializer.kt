package fxc.dev.fox_tracking.initializer

import android.content.Context
import androidx.startup.Initializer
import appconfig.AppConfig

/**
 * The tracking manager, for the billing and ads initializers that read it; MainApplication adds its
 * trackers.
 */
class TrackingInitializer : Initializer<AppConfig> {
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    override fun create(context: Context): AppConfig = AppConfig.getInstance()
}
