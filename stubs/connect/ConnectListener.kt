// Stand-in for AndroidAsync's ConnectCallback.
package connect

interface ConnectListener {
    fun onConnected(exception: Exception?, socket: Any?)
}
