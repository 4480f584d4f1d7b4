package properties

import kotlin.reflect.KProperty

/**
 * A remote config value read through a property delegate, from its key; the default ships with the
 * app.
 */
abstract class RemoteProperty<T, V>(key: String, defaultValue: V) {
    abstract operator fun getValue(thisRef: T, property: KProperty<*>): V
}
