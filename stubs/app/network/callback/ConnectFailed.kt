// Stand-in for Samsung SmartView's ErrorCode (renamed app.network.callback.ConnectFailed): a failure
// kind; delay holds its name, the message the error carries.
package app.network.callback

class ConnectFailed(val delay: String) {
    // SmartView's error codes are not known here; every failure kind reports -1.
    fun code(): Long = -1
}
