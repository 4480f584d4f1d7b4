/*
 * Relays page-load progress to the host and starts a YoutubeDownloader, wired to the activity's
 * media client, when the page URL becomes a YouTube watch or short link.
 */
package weblink

import android.webkit.WebChromeClient
import android.webkit.WebView

import app.collect2.CallbackAdapter
import fxc.dev.app.ui.onlinecast.OnlineCastListener
import fxc.dev.app.youtubedownload.YoutubeDownloader

class WebProgressClient(val host: OnlineCastListener) : WebChromeClient() {

    var lastUrl: String = ""

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        host.onProgressChanged(newProgress)
        val url = view.url ?: ""

        if (url != lastUrl) {
            if (url.contains("://youtu.be/") || url.contains("youtube.com/watch?v=")) {
                host.activity.mediaWebViewClient?.let {
                    val youtubeDownloader = YoutubeDownloader(CallbackAdapter(it, 3))
                    youtubeDownloader.download(url)
                }
            }
        }
        // lastUrl is updated on every call, so repeated progress events for one URL start at most
        // one download attempt, even when the media client was null.
        lastUrl = url
    }
}
