/*
 * Watches a WebView's traffic for media links. For non-premium users, requests to hosts listed in
 * hostFilter get an empty response; every other request is posted to the view as a
 * RequestInterceptTask holding this client. notifyMediaResponse classifies an OkHttp response by
 * its content type and reports video or audio URLs to listener on the main thread, and page
 * finishes and URL loads are forwarded to listener as well.
 */
package weblink

import okhttp3.OkHttpClient
import okhttp3.Response

import android.os.Handler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import fxc.dev.app.MainApplication
import fxc.dev.app.helper.webclient.RequestInterceptTask
import fxc.dev.app.ui.onlinecast.WebViewListener
import fxc.dev.app.utils.constants.MediaType

import fxc.dev.common.premium.PremiumManager

/**
 * WebViewClient can listen for certain rendering events, such as when the user has initiated the loading of a new URL.
 *
 * MediaWebViewClient is primarily designed to detect video/audio links, which are indicated by a video/audio content type.
 */

class MediaWebViewClient(val webView: WebView,
                         val hostFilter: StringBuilder,
                         val listener: WebViewListener
) : WebViewClient() {

    /**
     * The cookie jar copies cookies to and from the WebView's CookieManager, so requests made with
     * this client share the page's cookies.
     */
    val httpClient = OkHttpClient.Builder().cookieJar(AnalyticsWrapper()).build()

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        listener.onPageFinished(view)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
    }

    override fun shouldInterceptRequest(
        view: WebView, request: WebResourceRequest
    ): WebResourceResponse? {

        // Host blocking applies only while the user is not premium.
        if (!PremiumManager.getInstance().isPremium()) {
            // hostFilter holds the blocked hosts, each as ":::::host"
            if (hostFilter.contains(":::::${request.url.host}")) {
                // Returning an empty text/plain response keeps WebView from fetching the blocked
                // host.
                val webResourceResponseShouldHostBlock = WebResourceResponse("text/plain",
                    "utf-8", "".toByteArray(Charsets.UTF_8).inputStream())
                return webResourceResponseShouldHostBlock
            }
        }

        // shouldInterceptRequest runs off the UI thread, so the task is posted to the view; the
        // request itself still goes through super.
        view.post(RequestInterceptTask(request, this))

        return super.shouldInterceptRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        listener.onUrlLoading(url)
        // false lets the WebView load the URL itself after the listener is told.
        return false
    }

    companion object {
        @JvmStatic
        fun notifyMediaResponse(client: MediaWebViewClient, response: Response) {
            val responseBody = response.body

            responseBody?.contentType()?.let {
                var mimeType = it.type

                // An empty type falls back to application/octet-stream and an empty subtype keeps
                // the type alone; for example audio/mpeg gives AUDIO and text/html gives null, so
                // nothing is posted.
                if (mimeType.isEmpty()) {
                    mimeType = "application/octet-stream"
                } else if (!it.subtype.isEmpty()) {
                    mimeType = "${it.type}/${it.subtype}"
                }
                val contentType: MediaType? = if (mimeType.contains("video") || mimeType.contains(
                        "application/vnd.apple.mpegurl"
                    ) || mimeType.contains("application/x-mpegurl")
                ) {
                    MediaType.VIDEO
                } else if (mimeType.contains("audio")) {
                    MediaType.AUDIO
                } else {
                    null
                }

                if (contentType != null) {
                    Handler(MainApplication.instance.mainLooper)
                        .post { client.listener.onResponseFound(LinkInfo(response.request.url.toString(), client.webView.title ?: "", contentType)) }

                }
            }
        }

    }
}
