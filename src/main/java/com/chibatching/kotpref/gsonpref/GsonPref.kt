package com.chibatching.kotpref.gsonpref

import com.google.gson.reflect.TypeToken
import fxc.dev.app.domain.model.device.GeneralDevice
import prefstore.PreferenceStore
import app.thrift.protocol.AbstractProtocol
import app.work.WorkEnqueueBase
import com.chibatching.kotpref.KotprefModel
import java.lang.reflect.Type
import kotlin.reflect.KProperty

/**
 * Writes an object as a JSON string to the preference.
 * The device given to the constructor is returned when nothing is stored.
 */
class GsonPref<T>(private val valueType: Type, device: GeneralDevice) :
    AbstractProtocol<T>(4, false) {

    @Suppress("UNCHECKED_CAST")
    private val fallback: () -> T = { device as T }

    override fun getKey(): String? {
        return null
    }

    /**
     * Throws IllegalStateException before writing when no serializer is configured, leaving the
     * stored value unchanged.
     */
    override fun setValue(property: KProperty<*>, value: T, preference: PreferenceStore) {

        val gson = WorkEnqueueBase.serializerConfig
            ?: throw IllegalStateException("Gson has not been set to Kotpref")
        val json = gson.toJson(value)

        preference.edit().putString(preferenceKey, json).apply()
    }

    /**
     * A missing key and a stored JSON null both yield the fallback device.
     */
    override fun getValue(property: KProperty<*>, preference: PreferenceStore): T {
        val json = preference.getString(preferenceKey, null)

        @Suppress("UNCHECKED_CAST")
        val value = if (json != null) {
            // The serializer is needed only when a string is stored, so reading an absent key
            // works without one.
            val gson = WorkEnqueueBase.serializerConfig
                ?: throw IllegalStateException("Gson has not been set to Kotpref")
            gson.fromJson(
                json,
                TypeToken.get(valueType)
            ) as T?
                ?: fallback()
        } else {
            fallback()
        }

        return value

    }
}

/**
 * Stores a GeneralDevice as Gson JSON; reads give back [default] while nothing is stored.
 */
fun KotprefModel.gsonPref(default: GeneralDevice): AbstractProtocol<GeneralDevice> =
    GsonPref(GeneralDevice::class.java, default)
