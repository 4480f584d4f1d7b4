// Stand-in for DataStore's Preferences snapshot (R8 name a_2; DataStore is not on the class path):
// the value stored under a key, or null.
package androidx.datastore.preferences.core

open class a_2(private val values: Map<Any, Any?>) {
    fun a(key: Any): Any? = values[key]
}
