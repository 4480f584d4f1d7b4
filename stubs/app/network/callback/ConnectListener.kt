// Stand-in for Samsung SmartView's channel connect listener (renamed app.network.callback.ConnectListener).
package app.network.callback

interface ConnectListener {
    fun onSuccess(connection: Connection)

    fun onError(error: ErrorInfo)
}
