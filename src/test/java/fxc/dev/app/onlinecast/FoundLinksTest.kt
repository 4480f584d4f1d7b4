/*
 * Feeds requests to the online-cast screen's WebViewClient, which fetches each URL from a local
 * site, and checks what becomes a link in screen.linkList. Media types are kept, pages and images
 * are not, the newest link comes first, a repeat is dropped, and following a page link clears the
 * list. The list also drives the links button's visibility and the bottom sheet. Clicking a row in
 * that sheet with no device connected asks the user to connect one.
 */
package fxc.dev.app.onlinecast

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import fxc.dev.app.AppTestRunner
import fxc.dev.app.R
import fxc.dev.app.ui.onlinecast.OnlineCastActivity
import fxc.dev.app.utils.constants.MediaType
import fxc.dev.app.widgets.dialog.ConfirmDialog
import fxc.dev.app.widgets.dialog.LinkInfoBottomSheetDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.atomic.AtomicInteger

@RunWith(AppTestRunner::class)
class FoundLinksTest {
    /**
     * Counts requests for /a.mp4, so the test knows the repeated request was served even though
     * the list does not change.
     */
    private val videoHits = AtomicInteger()
    /**
     * Each path answers with one content type; the two playlist types and mp4 are listed as video
     * and "audio/mpeg" as audio, as the type check below shows.
     */
    private val site = site {
        createContext("/a.mp4") { videoHits.incrementAndGet(); it.reply("video/mp4", "a") }
        createContext("/b.m3u8") { it.reply("application/vnd.apple.mpegurl", "b") }
        createContext("/c.mp3") { it.reply("audio/mpeg", "c") }
        createContext("/e.m3u8") { it.reply("application/x-mpegURL", "e") }
        createContext("/d.png") { it.reply("image/png", "d") }
        createContext("/page.html") { it.reply("text/html", "<html></html>") }
    }
    /**
     * The server chose a free port, so URLs are built from its bound address.
     */
    private val base = "http://127.0.0.1:${site.address.port}"

    @After
    fun close() = site.stop(0)

    @Test
    fun linksComeNewestFirstOnceEachAndANewPageClearsThem() {
        val screen = Robolectric.buildActivity(OnlineCastActivity::class.java).setup().get()
        val webView = screen.findViewById<WebView>(R.id.web_view)
        val client = shadowOf(webView).webViewClient
        val videos = screen.findViewById<TextView>(R.id.tv_links)
        // Each request is answered before the next, so the order they were found in is known.
        fun load(path: String, expected: Int) {
            // For /page.html and /d.png the expected size is unchanged, so the wait passes at
            // once; the final list check below shows they were never added.
            client.shouldInterceptRequest(webView, request(base + path))
            waitFor { screen.linkList.size == expected }
        }

        // Nothing found yet: the button stays hidden. Pages and images are no media.
        assertEquals(View.GONE, videos.visibility)
        load("/a.mp4", 1)
        load("/page.html", 1)
        load("/d.png", 1)
        load("/b.m3u8", 2)
        load("/c.mp3", 3)
        load("/e.m3u8", 4)
        // The same video again is not listed twice.
        client.shouldInterceptRequest(webView, request("$base/a.mp4"))
        // The test waits for the server hit, then sleeps and idles so any late list update would
        // already have happened before the check.
        waitFor { videoHits.get() == 2 }
        Thread.sleep(300)
        idle()
        // Newest first: /e.m3u8 was found last and heads the list, and /a.mp4 appears only once.
        assertEquals(listOf("/e.m3u8", "/c.mp3", "/b.m3u8", "/a.mp4").map { base + it }, screen.linkList.map { it.url })
        assertEquals(listOf(MediaType.VIDEO, MediaType.AUDIO, MediaType.VIDEO, MediaType.VIDEO), screen.linkList.map { it.mediaType })
        assertEquals(View.VISIBLE, videos.visibility)

        // Choosing a link with no device connected asks to connect one.
        videos.performClick()
        idle()
        val sheet = screen.supportFragmentManager.findFragmentByTag("LinkInfoBottomSheetDialog") as LinkInfoBottomSheetDialog
        val links = sheet.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        // Measuring and laying out with fixed bounds creates the view holders, so row 0 can be
        // clicked.
        links.measure(0, 0)
        links.layout(0, 0, 1000, 1000)
        assertEquals(4, links.adapter!!.itemCount)
        links.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        // The confirm dialog appears in place of casting.
        assertNotNull(screen.supportFragmentManager.findFragmentByTag("dialogConfirm") as? ConfirmDialog)

        // Following a link on the page starts a new list.
        client.shouldOverrideUrlLoading(webView, request("$base/page.html"))
        idle()
        assertEquals(emptyList<Any>(), screen.linkList)
        // The links button hides again together with the cleared list.
        assertEquals(View.GONE, videos.visibility)
    }
}
