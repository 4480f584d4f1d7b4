package fxc.dev.app.youtubedownload

import app.collect2.CallbackAdapter
import logging.LoggerHolder
import okhttp3.OkHttpClient
import okhttp3.Request
import kotlin.concurrent.thread

/**
 * Finds the stream of a YouTube watch page: the page's player data lists its formats, and the
 * first one with a plain URL (not a signature cipher) goes to the callback.
 */
class YoutubeDownloader(private val callback: CallbackAdapter) {

    fun download(url: String) {
        thread {
            try {
                val page = OkHttpClient().newCall(Request.Builder().url(url).build()).execute()
                    .use { it.body?.string() } ?: return@thread
                val stream = STREAM_URL.find(page)?.groupValues?.get(1) ?: return@thread
                // The player data is JSON inside the page's script, so '&' and '/' come escaped.
                callback.onStreamFound(stream.replace("\\u0026", "&").replace("\\/", "/"))
            } catch (e: Exception) {
                LoggerHolder.logger.logError()
            }
        }
    }

    companion object {
        private val STREAM_URL = Regex("\"url\":\"(https?:[^\"]*/videoplayback[^\"]*)\"")
    }
}
