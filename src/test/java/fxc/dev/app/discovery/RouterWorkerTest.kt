package fxc.dev.app.discovery

import app.discovery.ServiceRegistrar
import app.discovery.ThreadPoolRouter
import connection.AppUtils
import core.PlatformCore
import fxc.dev.app.AppTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import platform.PlatformManager
import registrar.RegistrarClient
import transport.memory.MemoryServerTransport
import transport.memory.MemoryTransportFactory
import tv.firetv.FireTv
import java.net.InetAddress
import kotlin.concurrent.thread

@RunWith(AppTestRunner::class)
class RouterWorkerTest {
    private var fireTv: FireTv? = null
    private var router: ThreadPoolRouter? = null

    @After
    fun closeTv() {
        router?.stopServer()
        fireTv?.close()
    }

    private fun waitFor(seconds: Int, what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!check()) {
            if (System.currentTimeMillis() > end) throw AssertionError("Timed out waiting for $what")
            Thread.sleep(100)
        }
    }

    private fun startedRegistrar(): ServiceRegistrar {
        waitFor(20, "the registrar") { PlatformCore.getInstance().registrar != null }
        return PlatformCore.getInstance().registrar
    }

    @Test
    fun theRoutersWorkerAnswersEachCallOfAConnectionUntilItCloses() {
        val registrar = startedRegistrar()
        val tv = FireTv("Den Fire TV", InetAddress.getByName("127.0.0.1"))
        fireTv = tv
        registrar.discoveryManager.onDeviceFound(PlatformCore.getInstance().explorers["mdns"]!!, tv.device())
        val memory = PlatformManager.getInstance().createChannelFactory(null, "memory") as MemoryTransportFactory
        val server = memory.createServerTransport(10000, registrar.description.b)
        val served = ThreadPoolRouter(server, registrar, false, null, "memory")
        router = served
        thread(isDaemon = true) { served.serve() }
        waitFor(10, "the router to listen") { (server as MemoryServerTransport).open }

        // Two calls on one connection: one worker reads and answers both.
        val connection = AppUtils.openRegistrarConnection()
        val client = connection.client as RegistrarClient
        assertEquals("Den Fire TV", client.getDevice(tv.uuid).b)
        assertEquals(tv.uuid, client.getDevice(tv.uuid).c)
        assertEquals(1, served.server.n.size)
        // Closing the connection ends its worker.
        connection.close()
        waitFor(10, "the worker to end") { served.server.n.isEmpty() }
    }
}
