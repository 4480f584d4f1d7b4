/*
 * Backs a String property with a SharedPreferences entry stored under preferenceKey. A read falls
 * back to defaultValue when nothing is stored.
 */
package prefdelegate

import app.thrift.protocol.AbstractProtocol
import kotlin.reflect.KProperty
import prefstore.PreferenceStore

internal class StringPreference(
    val defaultValue: String,
    private val key: String?,
    val commitByDefault: Boolean
) : AbstractProtocol<String>(4, false) {

    /**
     * Returns defaultValue when the key has no stored value.
     */
    override fun getValue(
        property: KProperty<*>,
        preference: PreferenceStore
    ): String = preference.sharedPreferences.getString(preferenceKey, defaultValue) ?: defaultValue

    override fun setValue(
        property: KProperty<*>,
        value: String,
        preference: PreferenceStore
    ) {
        val editor = preference.edit().putString(preferenceKey, value)
        // commit writes synchronously and blocks the caller; apply updates memory at once and
        // writes to disk in the background.
        if (commitByDefault) editor.commit() else editor.apply()
    }

    override fun getKey(): String? = key
}
