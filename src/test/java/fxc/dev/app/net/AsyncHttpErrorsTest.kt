package fxc.dev.app.net

import android.net.Uri
import app.net.http.HttpRequest
import com.koushikdutta.async.http.filter.DataRemainingException
import com.koushikdutta.async.http.filter.PrematureDataEndException
import fxc.dev.app.AppTestRunner
import fxc.dev.app.net.AsyncHttpClientTest.Companion.fetch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.zip.DataFormatException

/** The async client's redirect rule and the body filters' error paths. */
@RunWith(AppTestRunner::class)
class AsyncHttpErrorsTest : AsyncHttpSetup() {
    private fun failure(path: String) =
        runCatching { fetch(engine, HttpRequest(Uri.parse(web.url(path)), "GET")).get(10, TimeUnit.SECONDS) }.exceptionOrNull()?.cause

    @Test
    fun redirectsAreFollowedAndShortOrBrokenBodiesFail() {
        // A 302 with a relative Location is followed as a GET on the same host.
        web.answer = { got ->
            val path = got.line.split(" ")[1]
            if (got.line.startsWith("POST")) "HTTP/1.1 302 Found\r\nLocation: b\r\nContent-Length: 0\r\n\r\n".toByteArray()
            else "HTTP/1.1 200 OK\r\nContent-Length: ${path.length}\r\n\r\n$path".toByteArray()
        }
        val post = HttpRequest(Uri.parse(web.url("/dir/a")), "POST")
        assertEquals(200 to "/dir/b", fetch(engine, post).get(10, TimeUnit.SECONDS))
        assertEquals("GET /dir/b HTTP/1.1", web.requests.last().line)

        // Fewer bytes than Content-Length before the server closes: ContentLengthFilter reports it.
        web.closeAfterAnswer = true
        web.answer = { "HTTP/1.1 200 OK\r\nContent-Length: 10\r\n\r\nshort".toByteArray() }
        val short = failure("/short")
        assertTrue(short.toString(), short is PrematureDataEndException)

        // A gzip body without the gzip magic: GzipHeaderParser ends the response with an error.
        web.answer = { "HTTP/1.1 200 OK\r\nContent-Encoding: gzip\r\nContent-Length: 12\r\n\r\nnot gzipped!".toByteArray() }
        val broken = failure("/broken")
        assertTrue(broken.toString(), broken is IOException && broken.message!!.startsWith("unknown format"))

        // A deflate body that is not deflate data: InflaterFilter ends the response with the inflater's error.
        web.answer = { "HTTP/1.1 200 OK\r\nContent-Encoding: deflate\r\nContent-Length: 12\r\n\r\nnot deflated".toByteArray() }
        val undeflated = failure("/undeflated")
        assertTrue(undeflated.toString(), undeflated is DataRemainingException && undeflated.cause is DataFormatException)
    }
}
