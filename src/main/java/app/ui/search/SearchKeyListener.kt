package app.ui.search

import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.webkit.URLUtil
import android.widget.EditText
import extensions.hideKeyboard
import fxc.dev.app.ui.onlinecast.OnlineCastActivity
import ui.ads.views.OnlineCastBinding

/**
 * When Enter or the D-pad centre key is pressed, loads the typed text as a URL,
 * or as a Google search if it does not look like one.
 */
class SearchKeyListener(
    @JvmField val activity: OnlineCastActivity,
    @JvmField val binding: OnlineCastBinding,
    @JvmField val urlInput: EditText
) : View.OnKeyListener {
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        // Only key-down is handled, so the matching key-up does not load the page a second time.
        if (event.action == KeyEvent.ACTION_DOWN &&
            (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)
        ) {
            // The text comes from the activity's binding, not from urlInput.
            var url = activity.getBindingHolder(null).usageText.text.toString().trim()
            // Only text containing a dot is tried as a URL. Dotless input such as "localhost"
            // becomes a search, and Uri.encode turns its spaces into %20.
            if (url.isEmpty()) {
                return false
            } else if (url.contains(".") && URLUtil.isValidUrl(url)) {
                /* Reasonable URL, passed through */
            } else if (url.contains(".") && URLUtil.isValidUrl("http://$url")) {
                /* It might work with an http:// prefix */
                url = "http://$url"
            } else if (url.contains(".") && URLUtil.isValidUrl("https://$url")) {
                /* It might work with an https:// prefix */
                url = "https://$url"
            } else {
                /* Decide it's a search query entered by the user and parse it as such */
                url = "https://www.google.com/search?q=" + Uri.encode(url)
            }

            // Every branch above either returns or leaves a non-empty url, so this check always
            // passes.
            if (url.isNotEmpty()) {
                binding.webView.loadUrl(url)
                urlInput.hideKeyboard()
                activity.showWebView()
            }
        }
        // Returns false even after loading, so the key is not reported as consumed and other
        // handlers still receive it.
        return false
    }
}
