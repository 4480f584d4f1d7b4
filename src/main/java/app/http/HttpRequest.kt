/*
 * Holds an HTTP request: URL, method, headers, an optional body and a tag map keyed by class.
 * newBuilder copies these into a RequestBuilder for changes, and toString renders them as text.
 */
package app.http

import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.HttpUrl

class HttpRequest(
    val url: HttpUrl,
    val method: String,
    val headers: Headers,
    val body: RequestBody?,
    val tags: Map<Class<*>, Any>,
) {
    var cacheControl: CacheControl? = null

    fun newBuilder(): RequestBuilder {
        val requestBuilder = RequestBuilder(0)
        requestBuilder.tags = LinkedHashMap()
        requestBuilder.url = url
        requestBuilder.method = method
        requestBuilder.body = body
        val map = tags
        // The tag map is copied, so changes made through the builder leave this request's tags as
        // they were.
        requestBuilder.tags =
            if (map.isEmpty()) LinkedHashMap() else map.toMutableMap()
        // Headers are passed on as a builder, so the new request adds or removes headers on its
        // own copy.
        requestBuilder.headers = headers.newBuilder()
        return requestBuilder
    }

    override fun toString(): String {
        val sb2 = StringBuilder()
        sb2.append("Request{method=")
        sb2.append(method)
        sb2.append(", url=")
        sb2.append(url)
        val headers = headers
        if (headers.size != 0) {
            sb2.append(", headers=[")
            headers.forEachIndexed { i, it: Pair<String, String> ->
                val name = it.first
                val value = it.second
                if (i > 0) {
                    sb2.append(", ")
                }
                sb2.append(name)
                sb2.append(':')
                sb2.append(value)
            }
            sb2.append(']')
        }
        val map = tags
        if (map.isNotEmpty()) {
            sb2.append(", tags=")
            sb2.append(tags)
        }
        sb2.append('}')
        return sb2.toString()
    }
}
