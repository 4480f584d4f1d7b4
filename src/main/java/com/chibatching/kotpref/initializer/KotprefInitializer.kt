package com.chibatching.kotpref.initializer

import android.content.Context
import androidx.startup.Initializer
import com.chibatching.kotpref.Kotpref

/**
 * Started by androidx.startup before the initializers that depend on it (PremiumInitializer).
 */
class KotprefInitializer : Initializer<Kotpref> {

    override fun create(context: Context): Kotpref {
        Kotpref.init(context)
        return Kotpref
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
