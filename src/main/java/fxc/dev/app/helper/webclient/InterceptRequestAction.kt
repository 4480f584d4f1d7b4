/*
 * Replays a web request's URL with its original headers through the OkHttp client held by the
 * MediaWebViewClient, timed by Firebase Performance, and passes the response to
 * MediaWebViewClient.notifyMediaResponse. Because it is a function object, it can be handed
 * straight to a thread as its body.
 */
package fxc.dev.app.helper.webclient

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import logging.LoggerHolder
import okhttp3.Request
import weblink.MediaWebViewClient

class InterceptRequestAction(
    private val url: String,
    private val requestHeaders: MutableMap<String, String>?,
    private val callback: MediaWebViewClient
) : () -> Unit {

    override operator fun invoke() {
        try {
            // URLs matching any of these three patterns return early, with no request and no
            // notification.
            if (url.contains("://youtu.be/")
                || url.contains("youtube.com/watch?v=")
                || url.contains("googlevideo.com/videoplayback?expire=")
            ) return

            val request = Request.Builder()
                .url(url).apply {
                    // Headers are added only when the map is non-null and non-empty.
                    requestHeaders?.takeIf { it.isNotEmpty() }?.let { headers ->
                        headers.onEach { (key, value) ->
                            addHeader(key, value)
                        }
                    }
                }.build()
            val response = FirebasePerfOkHttpClient.execute(callback.httpClient.newCall(request))
            MediaWebViewClient.notifyMediaResponse(callback, response)

        } catch (e: Exception) {
            // On any failure, such as a network error, nothing is notified and the log call gets
            // no details.
            LoggerHolder.logger.logError()
        }
    }

}
