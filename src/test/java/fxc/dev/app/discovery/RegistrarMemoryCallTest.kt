package fxc.dev.app.discovery

import app.discovery.ServiceRegistrar
import ba.k_2
import com.amazon.whisperlink.service.`Registrar$getDevice_args`
import com.amazon.whisperlink.service.`Registrar$getDevice_result`
import core.PlatformCore
import fxc.dev.app.AppTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import platform.PlatformManager
import transport.memory.MemoryTransportFactory
import tv.firetv.FireTv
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

        val client = memory.createTransport(10000, registrar.description.b)
        client.open()
        val protocol = H6.a_2(client)
        protocol.Z(k_2("getDevice", 1, 7))
        `Registrar$getDevice_args`().apply { b = tv.uuid }.b(protocol)
        protocol.a0()
        protocol.m().c()

        val reply = protocol.F()
        assertEquals("getDevice", reply.a)
        assertEquals(2.toByte(), reply.b)
        assertEquals(7, reply.c)
        val result = `Registrar$getDevice_result`()
        result.b(protocol)
        protocol.G()
        assertEquals(tv.uuid, result.b.c)
        assertEquals("Den Fire TV", result.b.b)
        client.close()
        server.close()
    }
}
