package fxc.dev.app.domain.model.samsung.samsungsocket

// The socket's error report, posted to the main thread (TaskRunner kind 27 runs it there).
object SocketConnectCallback {
    @JvmStatic
    fun handleError(socket: SamsungSocket, e: Exception?) {
        socket.socketClientListener.dispatch(SocketState.OnError(e?.message))
    }
}
