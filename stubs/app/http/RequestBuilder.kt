// Stand-in for OkHttp's Request.Builder (renamed app.http.RequestBuilder): the fields HttpRequest.newBuilder
// copies into it (OkHttp keeps its own internal).
package app.http

import okhttp3.Headers
import okhttp3.HttpUrl

class RequestBuilder(val kind: Int) {
    var url: HttpUrl? = null
    var method: String = "GET"
    var headers: Headers.Builder = Headers.Builder()
    var body: RequestBody? = null
    var tags: MutableMap<Class<*>, Any> = LinkedHashMap()
}
