/*
 * A Runnable that copies a WebView request's URL and headers and starts a new thread running
 * InterceptRequestAction on them, so run() returns without waiting for the network.
 */
package fxc.dev.app.helper.webclient

import android.webkit.WebResourceRequest
import weblink.MediaWebViewClient
import kotlin.concurrent.thread

class RequestInterceptTask(
    private val request: WebResourceRequest,
    private val callback: MediaWebViewClient
) : Runnable {

    override fun run() {
        val url = request.url.toString()
        val requestHeaders = request.requestHeaders
        // The request is repeated on a background thread.
        thread(block = InterceptRequestAction(url, requestHeaders, callback))
    }
}
