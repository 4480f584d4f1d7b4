// Stand-in for DataStore's read state (R8 name p0.i_2; DataStore is not on the class path): what the
// store last read, as the backdoor package's merged flow collector switches on it.
package p0

abstract class i_2<T>

/** Data read: the value. */
class b_2<T>(@JvmField val a: T) : i_2<T>()

/** The read failed; a later read may succeed. */
class d_2<T>(@JvmField val a: Throwable) : i_2<T>()

/** The store was closed with this error. */
class e_2<T>(@JvmField val a: Throwable) : i_2<T>()

/** Nothing read yet. */
class j_2<T> : i_2<T>()
