/*
 * Property delegate that keeps a Boolean in a PreferenceStore's SharedPreferences under
 * preferenceKey. Reads return defaultValue when the key is absent. Writes use commit, which blocks
 * until stored, when commitByDefault is set, and apply, which returns at once, otherwise.
 */
package prefs.delegates

import prefstore.PreferenceStore
import app.thrift.protocol.AbstractProtocol
import kotlin.reflect.KProperty

internal class BooleanPreference(
    private val key: String?,
    val defaultValue: Boolean,
    val commitByDefault: Boolean,
) : AbstractProtocol<Boolean>(4, false) {

    override fun getValue(
        property: KProperty<*>,
        preference: PreferenceStore
    ): Boolean = preference.sharedPreferences.getBoolean(preferenceKey, defaultValue)

    override fun setValue(
        property: KProperty<*>,
        value: Boolean,
        preference: PreferenceStore
    ) {
        val booleanValue = value as Boolean
        val editor = preference.edit().putBoolean(preferenceKey, booleanValue)
        if (commitByDefault) editor.commit() else editor.apply()
    }

    override fun getKey(): String? = key
}
