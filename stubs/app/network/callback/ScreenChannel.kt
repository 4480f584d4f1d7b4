// Stand-in for Samsung SmartView's channel (renamed app.network.callback.ScreenChannel): the TV's
// WebSocket channel at uri(); connect() opens it and reports the connection to the callback.
package app.network.callback

import android.net.Uri
import app.transport.SocketHolder
import com.samsung.multiscreen.b_2
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake
import java.net.URI

class ScreenChannel(private val address: Uri) {
    lateinit var service: b_2
    var socket: ChannelSocket? = null

    fun uri(): Uri = address

    fun connect(uri: Uri, callback: Callback) {
        val client = object : WebSocketClient(URI(uri.toString())) {
            override fun onOpen(handshake: ServerHandshake?) {
                callback.onSuccess(Connection(uri))
            }

            override fun onMessage(message: String?) {
            }

            override fun onClose(code: Int, reason: String?, remote: Boolean) {
            }

            override fun onError(ex: Exception?) {
                callback.onError(ErrorInfo.create(-1, "ERROR_CONNECT_FAILED", ex?.message))
            }
        }
        socket = ChannelSocket(SocketHolder(client))
        client.connect()
    }

    companion object {
        // The last channel address a connect was started for.
        @JvmStatic
        var stored: Uri? = null
            private set

        @JvmStatic
        fun store(uri: Uri) {
            stored = uri
        }
    }
}
