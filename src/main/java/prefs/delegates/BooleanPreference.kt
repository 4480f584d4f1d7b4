package prefs.delegates

import preferences.PreferenceStore
import app.thrift.protocol.AbstractProtocol
import reflection.PropertyReference

internal class BooleanPreference(
    val key: String?,
    val defaultValue: Boolean,
    val commitByDefault: Boolean,
) : AbstractProtocol(4, false) {

    /**
     * Returns defaultValue when the key has no stored value.
     */
    override fun getValue(
        property: PropertyReference,
        preference: PreferenceStore
    ): Any? = preference.sharedPreferences.getBoolean(getPreferenceKey(), defaultValue)

    override fun setValue(
        property: PropertyReference,
        value: Any?,
        preference: PreferenceStore
    ) {
        // Any non-Boolean value, including null, throws ClassCastException here.
        val booleanValue = value as Boolean
        val editor = (preference.edit() as com.chibatching.kotpref.b_2).b.putBoolean(getPreferenceKey(), booleanValue)
        kotlin.collections.b_2.l(editor, commitByDefault)
    }

    override fun keyName(): String? = key
}
