/*
 * Checks two ways an async call ends. A request with a 300 ms timeout, sent to a server that never
 * answers, fails with TimeoutException once the Robolectric clock moves 400 ms. A cancel closes
 * the connection without calling back. The second call uses engine.execute directly so its
 * callback can be watched, and TestServer's counters show when each request arrived and when its
 * socket closed.
 */
package fxc.dev.app.net

import android.net.Uri
import app.net.http.CancelableRequest
import app.net.http.HttpRequest
import fxc.dev.app.AppTestRunner
import fxc.dev.app.net.AsyncHttpClientTest.Companion.fetch
import listener.RequestCallback
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/** The async client's timeout (app.net.http.DispatchTask kind 0) and CancelableRequest.cancel. */
@RunWith(AppTestRunner::class)
class AsyncHttpTimeoutTest : AsyncHttpSetup() {
    @Test
    fun aSilentServerTimesOutAndACancelEndsTheCallQuietly() {
        // With no answer set, the server only records the request and waits.
        web.answer = null
        val slow = HttpRequest(Uri.parse(web.url("/slow")), "GET").apply { timeout = 300 }
        val answer = fetch(engine, slow)
        web.awaitRequests(1)
        // The client's server loop keeps Robolectric's clock: let 400 ms pass on it.
        Thread.sleep(200)
        // 400 ms is past the request's 300 ms timeout.
        ShadowSystemClock.advanceBy(Duration.ofMillis(400))
        val timedOut = runCatching { answer.get(10, TimeUnit.SECONDS) }.exceptionOrNull()
        assertTrue(timedOut.toString(), timedOut?.cause is TimeoutException)

        var told: Exception? = null
        val call: CancelableRequest = engine.execute(HttpRequest(Uri.parse(web.url("/slow")), "GET"), RequestCallback { e, _ -> told = e })
        web.awaitRequests(2)
        // The first cancel returns true; a second one has nothing left to cancel and returns
        // false.
        assertTrue(call.cancel())
        assertFalse(call.cancel())
        // The socket is closed, and the callback hears nothing.
        assertTrue(web.awaitClosed(2))
        // Gives a late callback time to arrive before checking that it stayed silent.
        Thread.sleep(200)
        assertNull(told)
    }
}
