/*
 * Runs through androidx App Startup with no dependencies, initializing the shared logger and then
 * calling isDebugBuild on its holder.
 */
package fxc.dev.common.utils.timber

import android.content.Context
import androidx.startup.Initializer
import logging.LoggerHolder

class TimberInitializer : Initializer<Unit> {
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf()
    }

    override fun create(context: Context) {
        LoggerHolder.logger.initialize()
        LoggerHolder.isDebugBuild()
    }
}
