// Stand-in for Firebase Sessions' stored session data (R8 name j_2; Firebase Sessions is not served):
// the session id read from DataStore.
package app.session

data class j_2(@JvmField val a: String?)
