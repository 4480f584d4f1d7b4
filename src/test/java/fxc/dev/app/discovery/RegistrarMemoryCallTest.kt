package fxc.dev.app.discovery

import app.discovery.ThreadPoolRouter
import connection.AppUtils
import core.PlatformCore
import fxc.dev.app.AppTestRunner
import fxc.dev.app.discovery.Discovery.servedOnMemory
import fxc.dev.app.discovery.Discovery.startedRegistrar
import fxc.dev.app.discovery.Discovery.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import registrar.RegistrarClient
import tv.firetv.FireTv
import java.net.InetAddress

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
        val served = servedOnMemory(registrar)
        router = served

        // The app's connection to its own registrar goes over the memory channel and returns the TV;
        // one worker answers each call of the connection until it closes.
        val connection = AppUtils.openRegistrarConnection()
        val client = connection.client as RegistrarClient
        val device = client.getDevice(tv.uuid)
        assertEquals(tv.uuid, device.c)
        assertEquals("Den Fire TV", device.b)
        assertEquals("Den Fire TV", client.getDevice(tv.uuid).b)
        assertEquals(1, served.server.n.size)
        connection.close()
        waitFor(10, "the worker to end") { served.server.n.isEmpty() }
    }
}
