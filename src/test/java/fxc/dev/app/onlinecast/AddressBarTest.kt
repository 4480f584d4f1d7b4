/*
 * Types into the online-cast screen's address box, sends key events, and reads the WebView
 * shadow's last loaded URL to see what each entry did. The cases run in order on one screen: blank
 * input and the clear icon, a dotted host without a scheme, a full URL, plain words and a dotless
 * word sent to a search, then which keys trigger a load.
 */
package fxc.dev.app.onlinecast

import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import fxc.dev.app.AppTestRunner
import fxc.dev.app.R
import fxc.dev.app.ui.onlinecast.OnlineCastActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class AddressBarTest {

    @Test
    fun dottedEntryLoadsAsAddressOtherTextAsSearchEmptyDoesNothing() {
        val screen = Robolectric.buildActivity(OnlineCastActivity::class.java).setup().get()
        val address = screen.findViewById<EditText>(R.id.usage_text)
        val clear = screen.findViewById<View>(R.id.iv_clear)
        val webView = screen.findViewById<WebView>(R.id.web_view)
        // Returns the last URL loaded so far, which stays the earlier one when an entry loads
        // nothing.
        fun enter(text: String): String? {
            address.setText(text)
            address.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
            return shadowOf(webView).lastLoadedUrl
        }

        // Blank input loads nothing and keeps the start page; the clear icon shows only with text.
        assertEquals(View.GONE, clear.visibility)
        // Spaces count as blank, so nothing loads, yet the clear icon appears because the field
        // holds text.
        assertNull(enter("   "))
        assertEquals(View.GONE, webView.visibility)
        assertEquals(View.VISIBLE, clear.visibility)
        // Clearing empties the box and hides the icon again.
        clear.performClick()
        assertEquals("", address.text.toString())
        assertEquals(View.GONE, clear.visibility)

        assertEquals("http://example.com/a", enter("example.com/a"))
        assertEquals(View.VISIBLE, webView.visibility)
        // An entry that has a scheme loads unchanged.
        assertEquals("https://example.org/b", enter("https://example.org/b"))
        // Words go to the search with each space encoded as %20.
        assertEquals("https://www.google.com/search?q=cast%20to%20tv", enter("cast to tv"))
        // "localhost" has no dot, so it is searched rather than loaded.
        assertEquals("https://www.google.com/search?q=localhost", enter("localhost"))

        // The D-pad centre key loads too; a key-up alone does not.
        address.setText("example.net")
        address.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        // The URL is still the localhost search, so a key-up alone loaded nothing.
        assertEquals("https://www.google.com/search?q=localhost", shadowOf(webView).lastLoadedUrl)
        address.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER))
        assertEquals("http://example.net", shadowOf(webView).lastLoadedUrl)
    }
}
