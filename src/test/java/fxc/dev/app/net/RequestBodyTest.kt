package fxc.dev.app.net

import app.http.RequestBody
import app.http.RequestBody.Companion.toRequestBody
import fxc.dev.app.AppTestRunner
import fxc.dev.app.net.AsyncHttpClientTest.TestServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The request bodies FcmServiceProvider posts (app.http.RequestBody and its factory): bytes, length and media
 * type reach a server on 127.0.0.1 as written; a byte range outside the array is refused.
 */
@RunWith(AppTestRunner::class)
class RequestBodyTest {
    @Test
    fun bodiesArriveAsWrittenAndABadRangeIsRefused() {
        TestServer().use { web ->
            web.answer = { "HTTP/1.1 204 No Content\r\nConnection: close\r\n\r\n".toByteArray() }
            val client = OkHttpClient()
            fun post(body: RequestBody) =
                client.newCall(Request.Builder().url(web.url("/push-device-token")).post(body).build()).execute().close()

            // A string body as FcmServiceProvider builds it: UTF-8, and the type gains its charset.
            post("{\"deviceToken\":\"t-ü\"}".toRequestBody("application/json".toMediaType()))
            val json = web.requests.last()
            assertEquals("{\"deviceToken\":\"t-ü\"}", String(json.body, Charsets.UTF_8))
            assertEquals("application/json; charset=utf-8", json.headers["content-type"])
            assertEquals(json.body.size.toString(), json.headers["content-length"])

            // Only the given range of an array is sent.
            val bytes = "0123456789".toByteArray()
            post(RequestBody.create(bytes, "application/octet-stream".toMediaType(), 2, 5))
            assertArrayEquals("23456".toByteArray(), web.requests.last().body)
            assertEquals("5", web.requests.last().headers["content-length"])
            // From an offset to the array's end, whichever overload is called.
            post(RequestBody.create("application/octet-stream".toMediaType(), bytes, 7))
            assertArrayEquals("789".toByteArray(), web.requests.last().body)
            assertEquals(3L, RequestBody.create(bytes, null, 7).contentLength())

            // Offset 4 leaves 6 bytes, fewer than 7.
            assertThrows(ArrayIndexOutOfBoundsException::class.java) { RequestBody.create(bytes, null, 4, 7) }
            assertThrows(ArrayIndexOutOfBoundsException::class.java) { RequestBody.create(bytes, null, -1, 2) }
            // The range may end at the array's end, and may be empty there.
            assertEquals(0L, RequestBody.create(bytes, null, 10, 0).contentLength())
        }
    }
}
