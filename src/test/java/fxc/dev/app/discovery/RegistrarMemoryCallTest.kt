package fxc.dev.app.discovery

import app.discovery.ServiceRegistrar
import core.PlatformCore
import fxc.dev.app.AppTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import platform.PlatformManager
import registrar.RegistrarClient
import transport.memory.MemoryTransportFactory
import tv.firetv.FireTv
import wrapper.TransportWrapper
import java.net.InetAddress
import kotlin.concurrent.thread

@RunWith(AppTestRunner::class)
class RegistrarMemoryCallTest {
    private var fireTv: FireTv? = null

    @After
    fun closeTv() {
        fireTv?.close()
    }

    private fun waitFor(seconds: Int, what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!check()) {
            if (System.currentTimeMillis() > end) throw AssertionError("Timed out waiting for $what")
            Thread.sleep(100)
        }
    }

    /** The registrar the app started at launch (CastDeviceManager's first search). */
    private fun startedRegistrar(): ServiceRegistrar {
        waitFor(20, "the registrar") { PlatformCore.getInstance().registrar != null }
        return PlatformCore.getInstance().registrar
    }

    @Test
    fun registrarAnswersAboutAFireTvOverTheMemoryChannel() {
        val registrar = startedRegistrar()
        val tv = FireTv("Den Fire TV", InetAddress.getByName("127.0.0.1"))
        fireTv = tv
        registrar.discoveryManager.onDeviceFound(PlatformCore.getInstance().explorers["mdns"]!!, tv.device())
        val memory = PlatformManager.getInstance().createChannelFactory(null, "memory") as MemoryTransportFactory
        // The registrar's processor serves one connection on the memory channel under its id.
        val server = memory.createServerTransport(10000, registrar.description.b)
        server.listen()
        thread(isDaemon = true) {
            val accepted = server.accept()
            val protocol = H6.a_2(accepted)
            registrar.processorFactory.u(protocol, protocol)
        }

        // The app's registrar client asks over the memory channel, through the engine's binary protocol.
        val client = memory.createTransport(10000, registrar.description.b)
        client.open()
        val registrarClient = RegistrarClient().apply {
            inputProtocol = TransportWrapper(client, 0)
            outputProtocol = inputProtocol
        }
        val device = registrarClient.getDevice(tv.uuid)
        assertEquals(tv.uuid, device.c)
        assertEquals("Den Fire TV", device.b)
        client.close()
        server.close()
    }
}
