/*
 * Keeps one shared WebSocket connection to a Samsung TV's remote-control channel and sends key
 * presses over it. connectSocket builds a wss URI from ip, defaultPort and the base64 device name,
 * adding the stored token when there is one. It then opens a client whose callbacks post
 * SocketState events to socketClientListener on the main thread. Any non-blank token that arrives
 * in a message is saved to AppPref, so later connections include it. sendCommand needs
 * connectSocket to have run first, and removeSocket clears the saved device and closes the client.
 */
package fxc.dev.app.domain.model.samsung.samsungsocket

import android.annotation.SuppressLint
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.Log

import com.google.gson.Gson

import fxc.dev.app.domain.model.device.GeneralDevice
import fxc.dev.app.domain.model.samsung.WSData
import fxc.dev.app.utils.AppPref

import extensions.sendRemoteKey

import listener.SocketClientListener

import java.net.URI
import java.security.SecureRandom
import java.security.cert.X509Certificate

import javax.net.SocketFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake

class SamsungSocket {
    companion object {
        const val TAG = "SamsungSocket"

        /**
         * Every caller gets the one SamsungSocket held by Holder, so ip, port, client and listener
         * are shared app-wide.
         */
        @JvmStatic
        fun instance(): SamsungSocket = Holder.instance
    }

    object Holder {
        val instance = SamsungSocket()
    }

    private var defaultScheme: String = "wss"
    var ip: String = ""
    var defaultPort = 8002
    private var requestParam = "api/v2/channels/samsung.remote.control"
    /**
     * Computed once, when the instance is built; NO_WRAP keeps the encoded name free of line
     * breaks so it can sit in the URI query.
     */
    private var defaultRemoteName: String? = ((getDeviceName()?.toBase64()))
    private var client: WebSocketClient? = null
    var isConnecting = false
    var socketClientListener: SocketClientListener<SocketState> = SocketClientListener()

    // Samsung TVs serve a self-signed certificate on the secure remote port
    private fun fakeSocketFactory(): SocketFactory {
        val trustAllCerts: Array<TrustManager> = arrayOf(@SuppressLint("CustomX509TrustManager") object : X509TrustManager {

            @SuppressLint("TrustAllX509TrustManager")
            override fun checkClientTrusted(
                chain: Array<X509Certificate?>?, authType: String?
            ) {
            }

            @SuppressLint("TrustAllX509TrustManager")
            override fun checkServerTrusted(
                chain: Array<X509Certificate?>?, authType: String?
            ) {
            }

            override fun getAcceptedIssuers(): Array<X509Certificate?> {
                return arrayOfNulls(0)
            }
        })

        val sslContext = SSLContext.getInstance("SSL")
        sslContext.init(null, trustAllCerts, SecureRandom())

        return sslContext.socketFactory
    }

    private fun getDeviceName(): String? {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // The check is case-sensitive: manufacturer "Maker" with model "Maker M1" gives "Maker
        // M1", while model "M1" gives "Maker M1" by prefixing.
        return if (model.contains(manufacturer, ignoreCase = false)) {
            model
        } else "$manufacturer $model"
    }

    /**
     * Read from AppPref on every access, so a token saved by onMessage is used by the next
     * connectSocket without restarting.
     */
    private val token: String
        get() {
            return AppPref.samsungToken
        }

    private fun String.toBase64(): String {
        val data = this.toByteArray(charset = Charsets.UTF_8)
        return Base64.encodeToString(data, Base64.NO_WRAP)
    }

    fun buildSocket(): URI {
        val path = "$defaultScheme://$ip:$defaultPort/$requestParam?name=${defaultRemoteName}"
        Log.d(TAG, "buildSocket: $path")
        return URI(path)
    }

    fun buildSocketToken(): URI {
        val path =
            "$defaultScheme://$ip:$defaultPort/$requestParam?name=${defaultRemoteName}&token=${token}"
        Log.d(TAG, "buildSocketToken: $path")
        return URI(path)
    }

    fun connectSocket(generalDevice: GeneralDevice) {
        val uri: URI
        // An empty stored token means this device has not been paired yet, so the URI is built
        // without a token parameter.
        if (token != "") {
            uri = buildSocketToken()
        } else {
            uri = buildSocket()
        }
        // A new client is created on every call and replaces the field, so sendCommand always uses
        // the most recent connection.
        val client = object : WebSocketClient(uri) {

            override fun onOpen(handshakedata: ServerHandshake?) {
                Log.d(TAG, "onOpen: ")
                // Dispatch is posted to the main looper so listeners can touch UI state, while the
                // flag and preference below are set right away on the callback's thread.
                Handler(Looper.getMainLooper()).post {
                    socketClientListener.dispatch(SocketState.OnOpen())
                }
                isConnecting = true
                AppPref.generalDevice = generalDevice
            }

            override fun onMessage(message: String?) {
                Handler(Looper.getMainLooper()).post mess@{
                    if (message != null) {
                        socketClientListener.dispatch(SocketState.OnMessage(message))
                    }
                }
                // Gson returns null for a null message, so the safe calls fall back to an empty
                // token instead of throwing.
                val gson = Gson().fromJson(message, WSData::class.java)
                Log.d(TAG, "onMessage: $message")
                val token = gson?.data?.token ?: ""
                // Blank or missing tokens are ignored, so a message without a token never wipes a
                // token saved earlier.
                if (token.trim() != "") {
                    Log.d(TAG, "setPrefsSocket: $token")
                    AppPref.samsungToken = token
                }
            }

            override fun onClose(code: Int, reason: String?, remote: Boolean) {
                Handler(Looper.getMainLooper()).post cls@{
                    socketClientListener.dispatch(SocketState.OnClose(reason))
                }
                Log.d(TAG, "onClose: $reason")
                // Only onClose resets this flag; onError leaves it unchanged.
                isConnecting = false
            }

            override fun onError(ex: Exception?) {
                Handler(Looper.getMainLooper()).post errr@{
                    socketClientListener.dispatch(SocketState.OnError(ex?.message))
                }
                Log.d(TAG, "onError: ${ex?.message}")
            }

        }
        // The socket factory has to be set before connect() so the TLS handshake uses it.
        client.setSocketFactory(fakeSocketFactory())
        this.client = client
        this.client?.connect()
    }

    fun removeSocket() {
        // The saved device is cleared right away, before the connection is closed; the close
        // itself then arrives through onClose.
        AppPref.generalDevice = GeneralDevice.None()
        client?.close()
        Log.d(TAG, "removeSocket")
    }


    fun sendCommand(keyCommand: KeyCommand): Boolean {
        return try {
            // With no client, !! throws, and the catch turns that, or any send failure, into a
            // false return.
            this.client!!.sendRemoteKey(keyCommand.key)
            Log.d(TAG, "sendCommand: ${keyCommand.key}")
            true
        } catch (e: Exception) {
            Log.d(TAG, "sendCommand: ${e.message}")
            false
        }
    }
}
