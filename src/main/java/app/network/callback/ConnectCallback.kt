/*
 * Drives a chain of connection steps through one callback type, where type picks the step and oneP
 * and twoP hold its payload and parent. A type-1 head stores its channel's uri on success and
 * connects with a type-0 child, which sets the channel's service and reports the Connection to the
 * head's ConnectListener. On a type-1 error a type-3 callback is issued for the standby device
 * and, once it succeeds, feeds the service back into the type-1 success path.
 */
package app.network.callback

import android.net.Uri
import app.delegate.IndexedAction
import app.holder.TaggedHolder
import app.transport.SocketHolder
import com.samsung.multiscreen.a_2
import com.samsung.multiscreen.b_2
import fxc.dev.app.domain.model.device.GeneralDevice
import fxc.dev.app.ui.connectdevice.ConnectDeviceActivity

// One callback class serving several connection steps; type selects the step
class ConnectCallback : Callback {

    /**
     * Any value other than 0 to 3 takes the else branch of onSuccess, which rebinds a
     * ConnectDeviceActivity client, and does nothing in onError.
     */
    val type: Int
    val twoP: Any?
    val oneP: Any?

    constructor(twoP: Any?, type: Int, oneP: Any?) {
        this.type = type
        this.twoP = twoP
        this.oneP = oneP
    }

    // The flag only tells this overload apart from the other one; it is not stored
    constructor(oneP: Any?, flag: Boolean, twoP: Any?, type: Int) {
        this.type = type
        this.oneP = oneP
        this.twoP = twoP
    }

    override fun onError(error: ErrorInfo?) {
        when (type) {
            0 -> {
                val res = ConnectFailed("ERROR_CONNECT_FAILED")
                // twoP is the type-1 head, whose oneP must be the ConnectListener; a null error
                // becomes the text "null".
                val con = this.twoP as ConnectCallback
                (con.oneP as ConnectListener).onError(
                    ErrorInfo.create(
                        res.code(),
                        error.toString(),
                        res.delay
                    )
                )
            }

            1 -> {
                val channel = twoP as ScreenChannel
                // The standby list's record of the TV; a type-3 child retries it and hands the service here.
                val standby = TaggedHolder.instance!!.findDeviceById(channel.service.a)!!.f
                b_2.d(
                    standby,
                    ConnectCallback(standby, false, this, 3)
                )
            }

            2 -> {
                val channel = a_2.c
                val socket = channel.socket
                if (socket != null) {
                    val holder = (socket.target as SocketHolder)
                    if (holder.isOpen) {
                        // The callback is installed before close() so the close is reported to it;
                        // the error reaches oneP whether or not a socket existed.
                        socket.setCallback(IndexedAction(channel, 11))
                        socket.close()
                    }
                }
                ((oneP as Callback))
                    .onError(error)
            }

            3 -> {
                val retry = b_2.h
                val con = twoP as ConnectCallback
                // While b_2.h is set, each failure issues a new type-3 callback for the same Uri
                // and parent, so retries continue until success or until the flag is cleared.
                if (retry) {
                    val target = oneP as Uri
                    b_2.d(target, ConnectCallback(target, false, con, 3))
                } else {
                    b_2.h = false
                    val res = ConnectFailed("ERROR_CONNECT_FAILED")
                    (con.oneP as ConnectListener).onError(
                        ErrorInfo.create(
                            res.code(),
                            error.toString(),
                            res.delay
                        )
                    )
                }
            }
        }
    }

    override fun onSuccess(res: Any?) {
        val payload = oneP
        val parent = twoP
        when (type) {
            0 -> {
                val connection = res as Connection
                (parent as ConnectCallback).let { con ->
                    (con.twoP as ScreenChannel).service = payload as b_2
                    (con.oneP as ConnectListener)
                        .onSuccess(connection)
                }
            }

            1 -> {
                val service = res as b_2
                val channel = parent as ScreenChannel
                // The type-0 child keeps this head as parent and the service as payload so it can
                // set ScreenChannel.service once connected.
                val uri = channel.uri()
                ScreenChannel.store(uri)
                channel
                    .connect(
                        uri,
                        ConnectCallback(this, 0, service)
                    )
            }

            2 -> {
                // The cast throws unless res is a Boolean; true is forwarded regardless of its
                // value.
                res as Boolean
                (payload as Callback?)?.let { con ->
                    con.onSuccess(true)
                }
            }

            3 -> {
                val service = res as b_2
                b_2.h = false

                (parent as ConnectCallback)
                    .onSuccess(service)
            }

            else -> {
                val info = res as ConnectInfo?
                val activity = payload as ConnectDeviceActivity
                // The old socket is removed even when info is null; only a non-null info updates
                // the IP on client and device and opens a new socket.
                activity.samsungClient.value.removeSocket()
                if (info != null) {
                    activity.samsungClient.value.ip = info.getIp()

                    (parent as GeneralDevice)
                        .ipAdd = info.getIp()
                    activity.samsungClient.value
                        .connectSocket(
                            (parent as GeneralDevice)
                        )
                }
            }
        }
    }
}
