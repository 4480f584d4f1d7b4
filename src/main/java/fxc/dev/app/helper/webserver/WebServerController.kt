/*
 * Turns a local media file into an HTTP link at this device's Wi-Fi address, and starts a
 * file-serving Android service for the file's directory. prepareMedia works out the directory and
 * the encoded file name. It restarts the services only when the directory or the port (8585 for
 * images, 8080 otherwise) differs from the previous call, then returns a LinkInfo. currentRoot and
 * currentPort hold that previous choice and are shared through the single lazily created INSTANCE.
 */
package fxc.dev.app.helper.webserver

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.text.format.Formatter
import android.util.Log
import fxc.dev.app.MainApplication
import fxc.dev.app.domain.model.Media
import fxc.dev.app.helper.webserver.service.CastImageServerService
import fxc.dev.app.helper.webserver.service.CastServerService
import fxc.dev.app.utils.constants.MediaType
import kotlin.LazyThreadSafetyMode
import weblink.LinkInfo
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class WebServerController(context: Context) {

    /**
     * A real root is never empty (it is "." or a non-empty prefix) and port 0 never matches, so
     * the first prepareMedia call always starts a server.
     */
    private var currentRoot = ""
    private var currentPort = 0
    private val appContext: Context = context.applicationContext

    companion object {
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            return@lazy WebServerController(MainApplication.instance!!.baseContext)
        }
    }

    fun prepareMedia(media: Media): LinkInfo {
        val wm = appContext.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val ip = Formatter.formatIpAddress(wm.connectionInfo.ipAddress)
        val lastIndex = media.path.lastIndexOf('/')
        // Example: "/sdcard/Movies/a b.mp4" gives root "/sdcard/Movies" and name "a b.mp4". A path
        // with no slash, or whose last slash is at index 0 or 1, gives root "." and an empty name.
        val root = if (lastIndex > 1) {
            media.path.substring(0, lastIndex)
        } else {
            "."
        }
        var fileName = if (lastIndex > 1) {
            media.path.substring(lastIndex + 1)
        } else {
            ""
        }
        try {
            // URLEncoder uses form encoding, so the space becomes "+" and the name becomes
            // "a+b.mp4".
            fileName = URLEncoder.encode(fileName, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        // Both services are stopped before one is started, so only one server runs after a
        // directory change.
        // Images and other media have their own server, so a change of kind restarts too.
        val port = if (media.mediaType == MediaType.IMAGE) 8585 else 8080
        if (root != currentRoot || port != currentPort) {
            appContext.stopService(Intent(appContext, CastImageServerService::class.java))
            appContext.stopService(Intent(appContext, CastServerService::class.java))
            if (media.mediaType == MediaType.IMAGE) {
                startServer(8585, ip, root)
            } else {
                startServer(8080, ip, root)
            }
            currentRoot = root
            currentPort = port
            Log.d("WebServerController", "Restart server")
        }
        // Both links are built and the one matching the media kind is chosen, so the URL's port
        // matches the service started above.
        val uri = "http://" + ip + ":8080/" + fileName
        val uriImg = "http://" + ip + ":8585/" + fileName
        val url = if ((media.mediaType == MediaType.IMAGE)) uriImg else uri
        return LinkInfo(
            url = url,
            title = media.displayName,
            mediaType = media.mediaType
        )
    }

    /**
     * Chooses the service by port: 8080 starts CastServerService, and any other value starts
     * CastImageServerService. The IP, root and port go in as extras under these literal keys.
     */
    fun startServer(port: Int, ip: String, root: String) {
        val intent: Intent
        if (port == 8080) {
            intent = Intent(appContext, CastServerService::class.java)
            intent.putExtra("127.0.0.1", ip)
            intent.putExtra(".", root)
            intent.putExtra("8080", port)
        } else {
            intent = Intent(appContext, CastImageServerService::class.java)
            intent.putExtra("127.0.0.1", ip)
            intent.putExtra(".", root)
            intent.putExtra("8585", port)
        }
        appContext.startService(intent)
    }
}
