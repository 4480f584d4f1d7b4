package prefs.delegates

import preferences.PreferenceStore
import app.thrift.protocol.AbstractProtocol
import reflection.PropertyReference

internal class IntPreference(
    val defaultValue: Int,
    val key: String?,
    val commitByDefault: Boolean
) : AbstractProtocol(4, false) {

    /**
     * Returns defaultValue when the key has no stored value.
     */
    override fun getValue(
        property: PropertyReference,
        preference: PreferenceStore
    ): Any? = preference.sharedPreferences.getInt(getPreferenceKey(), defaultValue)

    override fun setValue(
        property: PropertyReference,
        value: Any?,
        preference: PreferenceStore
    ) {
        // Accepts any Number and truncates it to Int. For example, 3.9 becomes 3 and a Long above
        // Int.MAX_VALUE wraps.
        val intValue = (value as Number).toInt()
        val editor = (preference.edit() as com.chibatching.kotpref.b_2).b.putInt(getPreferenceKey(), intValue)
        kotlin.collections.b_2.l(editor, commitByDefault)
    }

    override fun keyName(): String? = key
}
