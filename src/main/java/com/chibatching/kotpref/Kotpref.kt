package com.chibatching.kotpref

import fxc.dev.app.utils.AppPref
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
        fun intPreference(pref: AppPref) = IntPreference(1, null, false)

        @JvmStatic
        fun stringPreference(pref: AppPref, default: String = "") = StringPreference(default, null, false)
        @JvmStatic
        fun booleanPreference(kotpref: KotprefModel, default: Boolean = false) = BooleanPreference(
            null, default, false
        )
    }
}
