/*
 * Property delegate that keeps an Int in a PreferenceStore's SharedPreferences under
 * preferenceKey. Reads fall back to defaultValue when the key is absent. Writes commit
 * synchronously when commitByDefault is set and otherwise apply asynchronously.
 */
package prefs.delegates

import prefstore.PreferenceStore
import app.thrift.protocol.AbstractProtocol
import kotlin.reflect.KProperty

internal class IntPreference(
    val defaultValue: Int,
    private val key: String?,
    val commitByDefault: Boolean
) : AbstractProtocol<Int>(4, false) {

    override fun getValue(
        property: KProperty<*>,
        preference: PreferenceStore
    ): Int = preference.sharedPreferences.getInt(preferenceKey, defaultValue)

    override fun setValue(
        property: KProperty<*>,
        value: Int,
        preference: PreferenceStore
    ) {
        val intValue = (value as Number).toInt()
        val editor = preference.edit().putInt(preferenceKey, intValue)
        if (commitByDefault) editor.commit() else editor.apply()
    }

    override fun getKey(): String? = key
}
