/*
 * Runs the whole online-cast path against a CastTv test device and a local site. The TV is found
 * through SsdpSearch and connected from the scan screen, and home opens the browser screen. The
 * typed address loads, and a simulated page load finds the video. Casting it first opens the
 * paywall and, once premium is set, reaches the TV. Back then shows the start page, whose history
 * lists the page and deletes it on a long press. The file also holds the helpers the online-cast
 * tests share: a fake WebResourceRequest, a local HttpServer with a reply helper, and the
 * main-looper idle and waitFor.
 */
package fxc.dev.app.onlinecast

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cast.CastDeviceManager
import com.connectsdk.discovery.SsdpSearch
import com.sun.net.httpserver.HttpServer
import fxc.dev.app.AppTestRunner
import fxc.dev.app.R
import fxc.dev.app.ui.main.MainActivity
import fxc.dev.app.ui.onlinecast.OnlineCastActivity
import fxc.dev.app.ui.scandevice.ScanDeviceActivity
import fxc.dev.app.ui.subscription.SubscriptionActivity
import fxc.dev.app.widgets.dialog.LinkInfoBottomSheetDialog
import fxc.dev.common.premium.PremiumManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import tv.CastTv
import java.net.InetSocketAddress
import java.net.URL
import java.time.Duration

@RunWith(AppTestRunner::class)
class OnlineCastTest {
    /**
     * Its media list records what was cast to it, which the cast step checks.
     */
    private val tv = CastTv("Living Room TV", "Acme", "Acme 55", "DLNA")

    // A page with a video, as a site would serve it.
    private val site = site {
        // The video src is root-relative, so loadPage joins it to base.
        createContext("/page.html") { it.reply("text/html", "<html><title>Trailer</title><video src=\"/movie.mp4\"></video></html>") }
        createContext("/movie.mp4") { it.reply("video/mp4", "not really a movie") }
    }
    private val base = "http://127.0.0.1:${site.address.port}"

    @After
    fun close() {
        // Both the TV and the site are stopped after each test.
        tv.close()
        site.stop(0)
    }

    @Test
    fun pageVideoIsFoundCastAndThePageKeptInHistory() {
        val app = RuntimeEnvironment.getApplication()
        // Connect the TV from the scan screen.
        SsdpSearch.address = tv.searchAddress()
        val scan = Robolectric.buildActivity(ScanDeviceActivity::class.java).setup().get()
        val devices = scan.findViewById<RecyclerView>(R.id.recycler)
        // Discovery answers on other threads, so the device list fills only after waiting.
        waitFor { devices.adapter!!.itemCount == 1 }
        devices.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.item_layout).performClick()
        // Connecting finishes asynchronously, and the later cast needs a connected device.
        waitFor { CastDeviceManager.connectedDevice != null }

        // Home's online-cast scene opens the browser screen.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val scenes = home.findViewById<RecyclerView>(R.id.recycler)
        // Scrolling first makes sure a view holder exists for position 1.
        scenes.scrollToPosition(1)
        idle()
        val scene = scenes.findViewHolderForAdapterPosition(1)!!.itemView
        // Confirms that position 1 is the online-screen scene before clicking it.
        assertEquals(home.getString(R.string.widget_online_screen), scene.findViewById<TextView>(R.id.name).text.toString())
        scene.performClick()
        idle()
        // Robolectric records the started intent instead of launching it, so the screen is built
        // from that intent.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(OnlineCastActivity::class.java.name, opened.component!!.className)
        val screen = Robolectric.buildActivity(OnlineCastActivity::class.java, opened).setup().get()

        // Typing the page's address and Enter loads it.
        val address = screen.findViewById<EditText>(R.id.usage_text)
        address.setText("127.0.0.1:${site.address.port}/page.html")
        address.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        val webView = screen.findViewById<WebView>(R.id.web_view)
        val pageUrl = "$base/page.html"
        assertEquals(pageUrl, shadowOf(webView).lastLoadedUrl)
        assertEquals(View.VISIBLE, webView.visibility)

        // The web view loads the page and what it names; the video request shows up as a link.
        loadPage(webView, pageUrl)
        // Link discovery runs off the main thread, so the list is polled.
        waitFor { screen.linkList.isNotEmpty() }
        assertEquals(listOf("$base/movie.mp4"), screen.linkList.map { it.url })
        val videos = screen.findViewById<TextView>(R.id.tv_links)
        assertEquals(View.VISIBLE, videos.visibility)

        // Choosing it without premium opens the paywall; coming back premium casts it.
        videos.performClick()
        idle()
        val sheet = screen.supportFragmentManager.findFragmentByTag("LinkInfoBottomSheetDialog") as LinkInfoBottomSheetDialog
        val links = sheet.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        links.measure(0, 0)
        links.layout(0, 0, 1000, 1000)
        val row = links.findViewHolderForAdapterPosition(0)!!.itemView
        // The row's subtitle is the link URL.
        assertEquals("$base/movie.mp4", row.findViewById<TextView>(R.id.subtitle).text.toString())
        row.performClick()
        idle()
        val paywall = shadowOf(app).nextStartedActivity
        assertEquals(SubscriptionActivity::class.java.name, paywall.component!!.className)
        // Nothing reached the TV before the paywall.
        assertTrue(tv.media.isEmpty())
        // Premium is set before the result arrives, so handling the paywall result sees a premium
        // user and casts.
        PremiumManager.getInstance().updatePremiumStatus(true)
        // Delivers the paywall's RESULT_OK as if the user came back from it.
        shadowOf(screen).receiveResult(paywall, Activity.RESULT_OK, Intent())
        waitFor { tv.media.isNotEmpty() }
        assertEquals(listOf("$base/movie.mp4"), tv.media)
        // The success toast can follow the media's arrival, so it is polled too.
        waitFor { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.online_cast_success) }

        // Back shows the start page, whose history holds the page; a long press deletes it.
        screen.onBackPressedDispatcher.onBackPressed()
        val history = screen.findViewById<RecyclerView>(R.id.rv_history)
        // The history list fills asynchronously, so its count is polled.
        waitFor { history.adapter!!.itemCount == 1 }
        idle()
        val entry = history.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(pageUrl, entry.findViewById<TextView>(R.id.subtitle).text.toString())
        // A long press deletes the entry, and the count falling to zero shows it is gone.
        entry.performLongClick()
        waitFor { history.adapter!!.itemCount == 0 }
    }

    // What a WebView does for a page: asks its client about each request, then reports the page done.
    private fun loadPage(webView: WebView, url: String) {
        // The shadow gives back the client the screen installed.
        val client = shadowOf(webView).webViewClient
        // Fetches the real page so its src attributes can be found.
        val html = URL(url).readText()
        // The page URL comes first, then each src value joined to base, so "/movie.mp4" becomes
        // base + "/movie.mp4"; only root-relative srcs resolve this way.
        val requests = listOf(url) + Regex("src=\"([^\"]+)\"").findAll(html).map { base + it.groupValues[1] }
        for (request in requests) client.shouldInterceptRequest(webView, request(request))
        // Progress 100 followed by onPageFinished is what a finished page reports.
        shadowOf(webView).webChromeClient.onProgressChanged(webView, 100)
        client.onPageFinished(webView, url)
    }
}

/**
 * A GET for a subframe, with no gesture, no redirect and empty headers; only getUrl carries data.
 */
internal fun request(url: String) = object : WebResourceRequest {
    override fun getUrl(): Uri = Uri.parse(url)
    override fun isForMainFrame() = false
    override fun isRedirect() = false
    override fun hasGesture() = false
    override fun getMethod() = "GET"
    override fun getRequestHeaders(): MutableMap<String, String> = mutableMapOf()
}

/** A web site on this machine at a free port, serving the [pages] it is given. */
internal fun site(pages: HttpServer.() -> Unit): HttpServer =
    HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply { pages(); start() }

/**
 * Sends status 200 with the exact body length, then closes the body stream, which ends the
 * exchange.
 */
internal fun com.sun.net.httpserver.HttpExchange.reply(type: String, body: String) {
    responseHeaders.add("Content-Type", type)
    val bytes = body.toByteArray()
    sendResponseHeaders(200, bytes.size.toLong())
    responseBody.use { it.write(bytes) }
}

/**
 * Runs the main-looper tasks that are due now, without moving its clock.
 */
internal fun idle() = shadowOf(Looper.getMainLooper()).idle()

// Lets the main looper run until the condition holds (servers and Room answer on other threads).
internal fun waitFor(condition: () -> Boolean) {
    // 30 s of wall time, after which check throws an IllegalStateException with "timed out".
    val end = System.currentTimeMillis() + 30_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        // Each pass moves the looper's clock 100 ms and runs whatever falls due, so delayed posts
        // fire; it then sleeps 20 ms of real time so other threads can progress.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
}
