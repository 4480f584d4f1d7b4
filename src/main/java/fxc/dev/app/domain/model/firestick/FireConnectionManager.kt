/*
 * Keeps one connection to a Fire device on a fixed port and passes it strings that begin with
 * "shell:". configDeviceInfo first copies the target into the shared deviceInfo. createConnection
 * then opens a socket to that address and builds the connection from the socket and a stored or
 * newly written crypto config. sendKeyEvent, startApp and sendKeyboardInput run on Dispatchers.IO
 * and call cancelConnection on any exception. Each state change is posted to fireConnectState and
 * mirrored in AppPref.generalDevice: FireStick on success, None on failure or cancel.
 */
package fxc.dev.app.domain.model.firestick

import P6.a_2
import app.time.RequestQueue
import android.util.Log
import fxc.dev.app.MainApplication
import fxc.dev.app.domain.model.device.GeneralDevice
import fxc.dev.app.utils.AppPref
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FireConnectionManager {
    /**
     * A Kotlin object is initialised on first access, so getInstance always returns the same
     * manager.
     */
    object Holder { val instance = FireConnectionManager() }

    companion object {
        @JvmStatic
        fun getInstance(): FireConnectionManager {
            return Holder.instance
        }

        const val TAG = "FireConnectionManager"
        var DEFAULT_PORT = 5555
        /**
         * configDeviceInfo changes this shared object in place, and createConnection reads its
         * address and later wraps it in GeneralDevice.FireStick.
         */
        var deviceInfo = FireDevice("", "")
    }

    private var connection: a_2? = null
    /**
     * Set true only after createConnection finishes without an exception, and false on cancel or
     * failure.
     */
    var isConnecting = false

    /**
     * Does nothing when no connection has been built. A close that throws still resets the stored
     * device but posts ConnectError instead of Disconnected.
     */
    fun cancelConnection(){
        connection?.let {
            try {
                it.close()
                isConnecting = false
                AppPref.generalDevice = GeneralDevice.None()
                fireConnectState.post(FireConnectState.Disconnected)
            } catch (e: Exception) {
                AppPref.generalDevice = GeneralDevice.None()
                Log.d(TAG, "cancelConnection exception: ${e.localizedMessage}")
                fireConnectState.post(FireConnectState.ConnectError)
            }
        }

    }

    val fireConnectState = RequestQueue<FireConnectState>()

    fun configDeviceInfo(deviceFound: FireDevice) {
        deviceInfo.ipAdd = deviceFound.ipAdd
        deviceInfo.name = deviceFound.name
    }

    /**
     * This is not a suspend function and opens a socket directly, so callers must run it off the
     * Android main thread.
     */
    fun createConnection() {
        var openedSocket: Socket? = null
        try {
            Log.d(TAG, "createConnection ipADress: ${deviceInfo.ipAdd}")
            val socket = Socket(deviceInfo.ipAdd, DEFAULT_PORT)
            openedSocket = socket

            // The config is written only when none can be read, so later calls reuse the same one.
            var readConfig = AdbUtils.readCryptoConfig(MainApplication.instance!!.applicationContext.filesDir)
            if (readConfig == null) {
                readConfig =
                    AdbUtils.writeNewCryptoConfig(MainApplication.instance!!.applicationContext.filesDir)
            }

            Log.d(TAG, "createConnection readConfig: $readConfig")

            connection = a_2.b(socket, readConfig)
            // From here the socket belongs to the connection, so the catch block closes it only if
            // the failure came earlier.
            openedSocket = null
            // Connected is posted only after a() returns without an exception. Connecting comes
            // before it.
            fireConnectState.post(FireConnectState.Connecting)
            connection?.a()

            Log.d(TAG, "createConnection: DONE ")
            AppPref.generalDevice = GeneralDevice.FireStick(deviceInfo)
            fireConnectState.post(FireConnectState.Connected)
            isConnecting = true
        } catch (e: Exception) {
            Log.d(TAG, "createConnection exception: ${e.localizedMessage}")
            // runCatching keeps an exception from close from escaping the handler.
            runCatching { openedSocket?.close() }
            isConnecting = false
            fireConnectState.post(FireConnectState.ConnectError)
            AppPref.generalDevice = GeneralDevice.None()
            // When a connection was already built, this posts a second state after ConnectError.
            cancelConnection()
        }

    }

    /**
     * When connection is null this does nothing.
     */
    suspend fun sendKeyEvent(event: FireKeyEvent) =
        withContext(Dispatchers.IO) {
            try {
                connection?.c("shell:" + event.keyString)
            } catch (e: Exception) {
                cancelConnection()
            }
        }

    suspend fun startApp(appPackage: String) {
        withContext(Dispatchers.IO) {
            try {
                if (connection != null) {
                    connection?.let {
                        // With -p and a category, monkey injects one event into that package's
                        // leanback launcher activity, which opens the app.
                        val command =
                            "monkey -p ${shellQuote(appPackage)} -c android.intent.category.LEANBACK_LAUNCHER 1"
                        it.c("shell:$command")
                    }
                }


            } catch (e: Exception) {
                cancelConnection()
            }
        }
    }

    /**
     * For example, "hello world" becomes the command input text 'hello%sworld'.
     */
    suspend fun sendKeyboardInput(text: String) =
        withContext(Dispatchers.IO) {
            try {
                // adb "input text" expects spaces encoded as %s
                val command = "input text ${shellQuote(text.replace(" ", "%s"))}"
                connection?.c("shell:" + command)
            } catch (e: Exception) {
                cancelConnection()
            }
        }

    /**
     * Each ' becomes '\'' and the whole value is wrapped in single quotes, so the remote shell
     * sees one literal argument; for example, it's becomes 'it'\''s'.
     */
    private fun shellQuote(value: String): String =
        "'" + value.replace("'", "'\\''") + "'"

}
