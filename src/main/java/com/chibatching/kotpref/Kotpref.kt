package com.chibatching.kotpref

import android.content.Context
import app.thrift.protocol.AbstractProtocol
import prefs.delegates.BooleanPreference
import prefs.delegates.IntPreference
import prefdelegate.StringPreference
import prefstore.PreferenceStore
import prefstore.StorageProvider

/**
 * Base class for preference models. Property delegates are created with the
 * helper functions of the companion object.
 */
abstract class KotprefModel {

    /**
     * Keeps insertion order, so iterating the registry visits keys in the order they were added.
     */
    private val storage = StorageProvider
    private val simpleName: String? = this.javaClass.simpleName
    val registry = LinkedHashMap<String, Any>()

    /**
     * Built on first access, so creating a model does not create its store.
     */
    val kotprefPreference by lazy {
        PreferenceStore(this)
    }
    companion object {

        @JvmStatic
        fun intPref(): AbstractProtocol<Int> = IntPreference(1, null, false)

        @JvmStatic
        fun stringPref(default: String = ""): AbstractProtocol<String> = StringPreference(default, null, false)
        @JvmStatic
        fun booleanPref(default: Boolean = false): AbstractProtocol<Boolean> = BooleanPreference(
            null, default, false
        )
    }
}

/**
 * Holds the application context for every model's store; KotprefInitializer calls init at start.
 */
object Kotpref {
    fun init(context: Context) {
        StorageProvider.setContext(context.applicationContext)
    }
}
