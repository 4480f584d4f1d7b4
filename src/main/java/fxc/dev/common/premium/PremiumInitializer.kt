/*
 * Hands App Startup the shared PremiumManager.INSTANCE, declared to run after KotprefInitializer;
 * before returning it prepares LoggerHolder thread locals and calls logDebug.
 */
package fxc.dev.common.premium

import android.content.Context
import androidx.startup.Initializer
import com.chibatching.kotpref.initializer.KotprefInitializer
import logging.LoggerHolder.logDebug
import logging.LoggerHolder

class PremiumInitializer : Initializer<PremiumManager> {

    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(
        KotprefInitializer::class.java
    )

    override fun create(context: Context): PremiumManager {
        // Returns the shared instance, not a new one.
        return PremiumManager.INSTANCE.apply {
            LoggerHolder.initThreadLocals()
            logDebug()
        }
    }
}
