package fxc.dev.app.helper.webserver.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log
import java.io.File
import java.io.IOException

/**
 * Serves the folder of the media being cast on port 8080 (CastImageServerService: the images, on 8585);
 * WebServerController starts it with the extras "127.0.0.1" (Wi-Fi address), "." (folder) and the port
 * under its own number ("8080"), and stops it before serving another folder.
 */
open class CastServerService(private val defaultPort: Int = 8080) : Service() {
    private var server: MediaFileServer? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        server?.stop()
        val ip = intent?.getStringExtra("127.0.0.1")
        val root = intent?.getStringExtra(".") ?: "."
        val port = intent?.getIntExtra(defaultPort.toString(), defaultPort) ?: defaultPort
        // An address this device no longer has cannot be bound; the TV then fails to fetch the URL.
        server = try {
            MediaFileServer(ip, port, File(root)).also { it.start() }
        } catch (e: IOException) {
            Log.e(javaClass.simpleName, "Cannot serve $root on $ip:$port", e)
            null
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        server?.stop()
        server = null
        super.onDestroy()
    }
}
