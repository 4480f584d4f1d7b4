package fxc.dev.app.discovery

import connection.AppUtils
import fxc.dev.app.AppTestRunner
import fxc.dev.app.discovery.Discovery.loopback
import fxc.dev.app.discovery.Discovery.mdns
import fxc.dev.app.discovery.Discovery.servingOnMemory
import fxc.dev.app.discovery.Discovery.startedRegistrar
import fxc.dev.app.discovery.Discovery.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import registrar.RegistrarClient
import tv.firetv.FireTv

@RunWith(AppTestRunner::class)
class RegistrarMemoryCallTest {
    @Test
    fun registrarAnswersAboutAFireTvOverTheMemoryChannel() = FireTv("Den Fire TV", loopback).use { tv ->
        val registrar = startedRegistrar()
        registrar.discoveryManager.onDeviceFound(mdns, tv.device())
        // The engine's router serves the registrar on the memory channel under its id.
        servingOnMemory(registrar) { served ->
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
}
