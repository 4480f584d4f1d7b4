package fxc.dev.app.domain.model.samsung.samsungsocket

// The socket's error, message and close reports, posted to the main thread (TaskRunner kind 27 runs
// the error there, SocketConnectRunnable the message and the close).
object SocketConnectCallback {
    @JvmStatic
    fun dispatchMessage(socket: SamsungSocket, message: String?) {
        if (message != null) socket.socketClientListener.dispatch(SocketState.OnMessage(message))
    }

    @JvmStatic
    fun dispatchClose(socket: SamsungSocket, reason: String?) {
        socket.socketClientListener.dispatch(SocketState.OnClose(reason))
    }

    @JvmStatic
    fun handleError(socket: SamsungSocket, e: Exception?) {
        socket.socketClientListener.dispatch(SocketState.OnError(e?.message))
    }
}
