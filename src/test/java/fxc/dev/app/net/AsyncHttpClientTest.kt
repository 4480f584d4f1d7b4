package fxc.dev.app.net

import android.net.Uri
import app.net.http.HttpRequest
import app.net.http.ResponseHandler
import client.HttpEngine
import com.koushikdutta.async.http.body.StreamBody
import com.koushikdutta.async.http.body.StringBody
import com.koushikdutta.async.parser.StringParser
import fxc.dev.app.AppTestRunner
import listener.RequestCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPOutputStream

/**
 * The app's async HTTP client (client.HttpEngine with the merged ConnectHandler, ResponseHandler and the
 * app.http.filter body filters) against a small HTTP/1.1 server on 127.0.0.1.
 */
@RunWith(AppTestRunner::class)
class AsyncHttpClientTest : AsyncHttpSetup() {
    /**
     * Binds the shared engine, so test steps pass only the request.
     */
    private fun fetch(request: HttpRequest) = fetch(engine, request)

    private fun request(method: String, path: String) = HttpRequest(Uri.parse(web.url(path)), method)

    @Test
    fun getPostChunkedAndGzipBodiesComeBackThroughTheCallbacks() {
        // GET: the body through the response's data callback.
        web.answer = { "HTTP/1.1 200 OK\r\nContent-Length: 11\r\n\r\nhello world".toByteArray() }
        // Content-Length 11 matches "hello world" exactly, so the body ends on the length and not
        // on a close.
        assertEquals(200 to "hello world", fetch(request("GET", "/info?x=1")).get(10, TimeUnit.SECONDS))
        // The query string goes out unchanged in the request line.
        assertEquals("GET /info?x=1 HTTP/1.1", web.requests.last().line)

        // POST: the body goes out with its length and type.
        web.answer = { got -> "HTTP/1.1 201 Created\r\nContent-Length: ${got.body.size + 4}\r\n\r\ngot ${String(got.body)}".toByteArray() }
        val post = request("POST", "/pair").apply { body = StringBody("pin=1234") }
        assertEquals(201 to "got pin=1234", fetch(post).get(10, TimeUnit.SECONDS))
        // Header names are looked up in lowercase because serve lowercases them.
        assertEquals("8", web.requests.last().headers["content-length"])
        assertEquals("text/plain", web.requests.last().headers["content-type"])

        // A body of unknown length is sent chunked (ChunkedBodyWriter); the answer comes chunked too.
        web.answer = { got -> "HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n3\r\nab:\r\n${Integer.toHexString(got.body.size)}\r\n${String(got.body)}\r\n0\r\n\r\n".toByteArray() }
        val upload = request("POST", "/upload").apply {
            // A length of -1 gives the body no known size.
            body = StreamBody(ByteArrayInputStream("a body of unknown length".toByteArray()), -1)
        }
        assertEquals(200 to "ab:a body of unknown length", fetch(upload).get(10, TimeUnit.SECONDS))
        assertEquals("chunked", web.requests.last().headers["transfer-encoding"])

        // gzip: inflated by GzipInflater.
        val text = "the same words again and again ".repeat(50)
        // The text repeats so gzip has something to shrink, and use closes the gzip stream before
        // toByteArray so the gzip trailer is written.
        val packed = ByteArrayOutputStream().also { GZIPOutputStream(it).use { gz -> gz.write(text.toByteArray()) } }.toByteArray()
        web.answer = { "HTTP/1.1 200 OK\r\nContent-Encoding: gzip\r\nContent-Length: ${packed.size}\r\n\r\n".toByteArray() + packed }
        assertEquals(200 to text, fetch(request("GET", "/list")).get(10, TimeUnit.SECONDS))
        // The request advertised both gzip and deflate, so a gzip reply is allowed.
        assertEquals("gzip, deflate", web.requests.last().headers["accept-encoding"])
    }

    companion object {
        /** Runs the request; completes with the status and body read through the response, or the error. */
        fun fetch(engine: HttpEngine, request: HttpRequest): CompletableFuture<Pair<Int, String>> {
            // Completed exactly once: with the engine's error, with the parser's error, or with
            // the status paired with the parsed body.
            val result = CompletableFuture<Pair<Int, String>>()
            // A connection error arrives as e with no response; otherwise the whole body is read
            // through StringParser before the future completes.
            engine.execute(request, RequestCallback { e: Exception?, response: ResponseHandler? ->
                if (e != null) result.completeExceptionally(e)
                else StringParser().parse(response).setCallback { error, body ->
                    if (error != null) result.completeExceptionally(error) else result.complete(response!!.statusCode to body)
                }
            })
            // Callers wait with get and a timeout; a failure surfaces as an ExecutionException
            // whose cause is the original error.
            return result
        }
    }

    /** A tiny HTTP/1.1 server: records each request, answers with [answer] (none when null), one per connection. */
    class TestServer : AutoCloseable {
        /**
         * Holds the request line, the headers keyed by lowercased name, and the body with any
         * chunk framing removed.
         */
        class Received(val line: String, val headers: Map<String, String>, val body: ByteArray)

        /**
         * Port 0 lets the system pick a free port; the backlog is 50 and only loopback is bound.
         */
        private val socket = ServerSocket(0, 50, java.net.InetAddress.getByName("127.0.0.1"))
        /**
         * Written by the per-connection threads and read by the test thread, hence a copy-on-write
         * list.
         */
        val requests = java.util.concurrent.CopyOnWriteArrayList<Received>()
        /**
         * Counts connections whose client side has closed; awaitClosed polls it.
         */
        private val closed = java.util.concurrent.atomic.AtomicInteger()
        /**
         * Volatile because the test thread sets it while the serving threads read it.
         */
        @Volatile
        var answer: ((Received) -> ByteArray)? = null
        /** Ends the answer by closing the server's side. */
        @Volatile
        var closeAfterAnswer = false

        /**
         * The accept loop runs on a daemon thread and gives each connection its own thread.
         * Closing the socket makes accept throw; runCatching turns that into null, which ends the
         * loop.
         */
        init {
            Thread {
                while (!socket.isClosed) {
                    val client = runCatching { socket.accept() }.getOrNull() ?: break
                    Thread { serve(client) }.start()
                }
            }.apply { isDaemon = true }.start()
        }

        fun url(path: String) = "http://127.0.0.1:${socket.localPort}$path"

        /**
         * use closes the socket when serving ends, including on an error.
         */
        private fun serve(client: Socket) = client.use {
            val input = client.getInputStream()
            val line = readLine(input)
            val headers = HashMap<String, String>()
            while (true) {
                val header = readLine(input)
                if (header.isEmpty()) break
                headers[header.substringBefore(':').trim().lowercase()] = header.substringAfter(':').trim()
            }
            val body = ByteArrayOutputStream()
            val length = headers["content-length"]?.toInt()
            if (length != null) {
                // readNBytes blocks until it has length bytes or the stream ends.
                body.write(input.readNBytes(length))
            } else if (headers["transfer-encoding"] == "chunked") {
                while (true) {
                    // Each chunk starts with its size in hex, so "18" means 24 bytes. The line
                    // read after the data consumes its CRLF, and size 0 ends the loop after
                    // reading the closing empty line.
                    val size = readLine(input).toInt(16)
                    body.write(input.readNBytes(size))
                    readLine(input)
                    if (size == 0) break
                }
            }
            val received = Received(line, headers, body.toByteArray())
            requests.add(received)
            // answer is read once, so a change by the test in the middle of a reply does not mix
            // two answers.
            val reply = answer
            if (reply != null) {
                client.getOutputStream().write(reply(received))
                client.getOutputStream().flush()
                // shutdownOutput ends the stream the client reads while keeping this side open for
                // reading, so a client relying on Content-Length sees the body cut short.
                if (closeAfterAnswer) client.shutdownOutput()
            }
            // Wait for the client to close its side.
            while (input.read() != -1) Unit
            // The count rises only after the client closes its side, so awaitClosed reports closes
            // made by the client, such as one caused by a cancel.
            closed.incrementAndGet()
        }

        /**
         * Reads up to LF and drops every CR, returning what it has if the stream ends; the bytes
         * are decoded in the platform charset.
         */
        private fun readLine(input: InputStream): String {
            val out = ByteArrayOutputStream()
            while (true) {
                val b = input.read()
                if (b == -1 || b == '\n'.code) break
                if (b != '\r'.code) out.write(b)
            }
            return out.toString()
        }

        /**
         * Polls every 20 ms for up to 30 s and returns without failing on a timeout, so callers
         * must check the result themselves.
         */
        fun awaitRequests(count: Int) {
            val deadline = System.currentTimeMillis() + 30_000
            while (requests.size < count && System.currentTimeMillis() < deadline) Thread.sleep(20)
        }

        /**
         * Polls the same way but reports whether the count was reached.
         */
        fun awaitClosed(count: Int): Boolean {
            val deadline = System.currentTimeMillis() + 30_000
            while (closed.get() < count && System.currentTimeMillis() < deadline) Thread.sleep(20)
            return closed.get() >= count
        }

        /**
         * Stops the accept loop; connections already being served keep running on their own
         * threads.
         */
        override fun close() = socket.close()
    }
}
