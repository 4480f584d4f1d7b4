// Stand-in for AndroidAsync's connect runnable posted to the AsyncServer (no TV/server stand-in needed now).
package tasks

import com.koushikdutta.async.AsyncServer
import connect.ConnectListener
import java.net.InetSocketAddress

class ConnectTask(
    val server: AsyncServer,
    val handle: CancelHandle,
    val listener: ConnectListener,
    val address: InetSocketAddress,
    val kind: Int,
) : Runnable {
    override fun run() {
        if (!handle.isCancelled) server.connectSocket(address) { e, socket -> listener.onConnected(e, socket) }
    }
}
