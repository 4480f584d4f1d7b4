package fxc.dev.app.net

import client.HttpEngine
import com.koushikdutta.async.AsyncServer
import fxc.dev.app.net.AsyncHttpClientTest.TestServer
import org.junit.After

/** What each async HTTP test starts and stops: the client's server loop and engine, and the test server. */
abstract class AsyncHttpSetup {
    protected val server = AsyncServer("http-test")
    protected val engine = HttpEngine(server)
    protected val web = TestServer()

    @After
    fun stop() {
        web.close()
        server.stop()
    }
}
