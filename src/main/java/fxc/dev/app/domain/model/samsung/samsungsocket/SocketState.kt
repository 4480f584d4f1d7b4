/*
 * Events the socket callbacks send to listeners: open, message text, error text, close reason.
 */
package fxc.dev.app.domain.model.samsung.samsungsocket

sealed class SocketState {
    class OnOpen: SocketState()
    class OnMessage(val message: String?): SocketState()
    class OnError(val error: String?): SocketState()
    class OnClose(val reason: String?): SocketState()
}
