/*
 * Serves a fake watch page from a local HTTP server and checks that the online cast screen, given
 * that page's address, lists the stream URL from its player data as one video link with the JSON
 * escapes undone. A new server is built for each test instance and stopped after its test, and the
 * typed address carries the server's port.
 */
package fxc.dev.app.onlinecast

import android.view.KeyEvent
import android.webkit.WebView
import android.widget.EditText
import fxc.dev.app.AppTestRunner
import fxc.dev.app.R
import fxc.dev.app.ui.onlinecast.OnlineCastActivity
import fxc.dev.app.utils.constants.MediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class YoutubePageTest {
    // A watch page whose player data lists a format with a plain stream URL, escaped as in the page's script.
    private val site = site {
        createContext("/youtube.com/watch") {
            val stream = "http:\\/\\/127.0.0.1:${address.port}\\/videoplayback?id=1\\u0026itag=18"
            it.reply("text/html", "<script>var p={\"streamingData\":{\"formats\":[{\"itag\":18,\"url\":\"$stream\"}]}};</script>")
        }
    }

    @After
    fun close() = site.stop(0)

    @Test
    fun watchPageStreamIsListedAsAVideo() {
        val screen = Robolectric.buildActivity(OnlineCastActivity::class.java).setup().get()
        val address = screen.findViewById<EditText>(R.id.usage_text)
        address.setText("127.0.0.1:${site.address.port}/youtube.com/watch?v=abc")
        address.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        val webView = screen.findViewById<WebView>(R.id.web_view)
        // The first progress report of the page starts the stream lookup.
        shadowOf(webView).webChromeClient.onProgressChanged(webView, 10)
        waitFor { screen.linkList.isNotEmpty() }
        // single() also fails on two or more links, so the one format must give exactly one entry.
        assertEquals("http://127.0.0.1:${site.address.port}/videoplayback?id=1&itag=18", screen.linkList.single().url)
        assertEquals(MediaType.VIDEO, screen.linkList.single().mediaType)
    }
}
