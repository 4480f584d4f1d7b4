package fxc.dev.app.localcast

import android.app.Service
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.cast.CastDeviceManager
import com.connectsdk.discovery.SsdpSearch
import fxc.dev.app.scan.tap
import fxc.dev.app.ui.localcast.media.MediaActivity
import fxc.dev.app.ui.scandevice.ScanDeviceActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowWifiInfo
import tv.CastTv
import java.io.File
import java.net.InetAddress
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/** What the local-cast tests share: the app, its main looper, the phone's MediaStore and screens. */
object LocalCast {
    val app get() = RuntimeEnvironment.getApplication()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // The media list loads on a background dispatcher; the main looper is run until it shows.
    fun waitFor(what: String, done: () -> Boolean) {
        repeat(500) {
            idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * Adds a file to the phone's MediaStore (Robolectric's media provider): a row, then the file at
     * the path the store gave it. Returns that path.
     */
    fun addMedia(uri: Uri, name: String, mime: String, bytes: ByteArray, modifiedSeconds: Long, extra: ContentValues.() -> Unit = {}): String {
        val resolver = app.contentResolver
        val row = resolver.insert(uri, ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.TITLE, name.substringBefore('.'))
            put(MediaStore.MediaColumns.MIME_TYPE, mime)
            put(MediaStore.MediaColumns.DATE_MODIFIED, modifiedSeconds)
            extra()
        })!!
        val path = resolver.query(row, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)!!.use {
            it.moveToFirst()
            it.getString(0)
        }
        File(path).apply { parentFile!!.mkdirs() }.writeBytes(bytes)
        return path
    }

    fun addPhotos(count: Int, modifiedSeconds: Long = 1_765_000_000L): List<String> = (1..count).map { i ->
        addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "photo$i.jpg", "image/jpeg", byteArrayOf(i.toByte(), 1, 2, 3), modifiedSeconds + i)
    }

    fun openMedia(type: String): MediaActivity {
        // A tall screen, so the list has room below the ad and its rows can be tapped.
        RuntimeEnvironment.setQualifiers("+h2000dp")
        val intent = Intent(app, MediaActivity::class.java).putExtra("EXTRA_TYPE", type)
        val screen = Robolectric.buildActivity(MediaActivity::class.java, intent).setup().get()
        // The screen asks for its list a second after it opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return screen
    }

    fun RecyclerView.itemAt(position: Int): View {
        // The scroll lays the list out on the next frame; rows change height as their pictures load.
        repeat(20) {
            scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            findViewHolderForAdapterPosition(position)?.let { return it.itemView }
        }
        throw AssertionError("row $position never shows")
    }

    /**
     * Casts the file at [path] from its kind's list (tapping what [tap] picks in its row): [media], the
     * TV's, gets one more URL, on [port], that serves the file's bytes.
     */
    fun cast(media: List<String>, type: String, path: String, port: Int, tap: (View) -> View?) {
        val screen = openMedia(type)
        val list = screen.binding.recycler
        waitFor("the $type list") { list.adapter?.itemCount ?: 0 > 0 }
        val position = (0 until list.adapter!!.itemCount).first {
            (screen.binding.recycler.adapter as fxc.dev.app.ui.localcast.media.MediaAdapter).currentList[it]
                .let { item -> item is medialist.MediaItem && item.media.path == path }
        }
        val sent = media.size
        tap(list.itemAt(position))!!.performClick()
        waitFor("the TV to get the $type") { media.size == sent + 1 }
        val url = media.last()
        assertEquals("http://127.0.0.1:$port/${URLEncoder.encode(File(path).name, "UTF-8")}", url)
        assertArrayEquals(File(path).readBytes(), fetch(url))
    }

    // The phone's Wi-Fi address, which the app serves its media on, is this machine. Robolectric fills
    // in a blank (0.0.0.0) Wi-Fi info at the first read, unlocked: the engine's first read at start, on
    // its own thread, could land after this set and undo it, so the set waits until the engine's
    // registrar is up (that read is done by then).
    fun wifiOnThisMachine() {
        waitFor("the discovery engine's start") { core.PlatformCore.getInstance().registrar != null }
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"))
        shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager).setConnectionInfo(info)
    }

    // Found and connected through the scan screen, as the user does.
    fun connect(tv: CastTv) {
        SsdpSearch.address = tv.searchAddress()
        val scan = Robolectric.buildActivity(ScanDeviceActivity::class.java).setup().get()
        scan.tap(tv.name)
        // (The scan screen connects a second after the tap: this wait runs the clock on.)
        fxc.dev.app.scan.waitFor { CastDeviceManager.connectedDevice?.friendlyName == tv.name }
    }

    private val services = mutableMapOf<String, ServiceController<out Service>>()

    /**
     * Android's part for the services the app started or stopped: Robolectric only records those
     * calls, so the running servers are created and destroyed here.
     */
    @Suppress("UNCHECKED_CAST")
    fun runServices() {
        while (true) {
            val stopped = shadowOf(app).nextStoppedService ?: break
            services.remove(stopped.component!!.className)?.destroy()
        }
        while (true) {
            val started = shadowOf(app).nextStartedService ?: break
            val type = Class.forName(started.component!!.className) as Class<Service>
            services.remove(type.name)?.destroy()
            services[type.name] = Robolectric.buildService(type, started).create().startCommand(0, 1)
        }
    }

    fun stopServices() {
        services.values.forEach { it.destroy() }
        services.clear()
    }

    // What the TV gets when it fetches the URL it was told to play.
    fun fetch(url: String): ByteArray {
        runServices()
        return URL(url).readBytes()
    }
}

/** The local-cast tests' TV, closed after each test with the servers the app started. */
abstract class LivingRoomTvTest {
    protected val tv = CastTv("Living Room TV", "LG Electronics", "webOS TV", "webOS")

    @After
    fun close() {
        LocalCast.stopServices()
        tv.close()
    }
}
