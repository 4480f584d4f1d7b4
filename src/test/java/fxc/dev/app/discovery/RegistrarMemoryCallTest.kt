package fxc.dev.app.discovery

import app.discovery.ThreadPoolRouter
import connection.AppUtils
import core.PlatformCore
import fxc.dev.app.AppTestRunner
import fxc.dev.app.discovery.Discovery.startedRegistrar
import fxc.dev.app.discovery.Discovery.waitFor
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
class RegistrarMemoryCallTest {
    private var fireTv: FireTv? = null
    private var router: ThreadPoolRouter? = null

    @After
    fun closeTv() {
        router?.stopServer()
        fireTv?.close()
    }

    @Test
    fun registrarAnswersAboutAFireTvOverTheMemoryChannel() {
        val registrar = startedRegistrar()
        val tv = FireTv("Den Fire TV", InetAddress.getByName("127.0.0.1"))
        fireTv = tv
        registrar.discoveryManager.onDeviceFound(PlatformCore.getInstance().explorers["mdns"]!!, tv.device())
        // The engine's router serves the registrar on the memory channel under its id.
        val memory = PlatformManager.getInstance().createChannelFactory(null, "memory") as MemoryTransportFactory
        val server = memory.createServerTransport(10000, registrar.description.b)
        val served = ThreadPoolRouter(server, registrar, false, null, "memory")
        router = served
        thread(isDaemon = true) { served.serve() }
        waitFor(10, "the router to listen") { (server as MemoryServerTransport).open }

        // The app's connection to its own registrar goes over the memory channel and returns the TV.
        val connection = AppUtils.openRegistrarConnection()
        val device = (connection.client as RegistrarClient).getDevice(tv.uuid)
        connection.close()
        assertEquals(tv.uuid, device.c)
        assertEquals("Den Fire TV", device.b)
    }
}
