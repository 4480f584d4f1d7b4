package fxc.dev.common.utils.timber

import android.content.Context
import app.delegate.ListenerAdapter
import logging.LoggerHolder
import startup.AppInitializer

class TimberInitializer : AppInitializer<Unit> {
    /**
     * No dependencies, so this can run before any other initializer.
     */
    override fun dependencies(): MutableList<Class<out AppInitializer<*>>> {
        return mutableListOf()
    }

    /**
     * Logging starts first, so later steps here can already log.
     */
    override fun create(context: Context) {
        LoggerHolder.logger.initialize()
        ListenerAdapter.isDebugBuild()
    }
}
