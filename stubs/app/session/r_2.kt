// Stand-in for Firebase Sessions' preference keys (R8 name r_2; Firebase Sessions is not served): the
// key the session id is stored under.
package app.session

object r_2 {
    @JvmField
    val a: Any = "session_id"
}
