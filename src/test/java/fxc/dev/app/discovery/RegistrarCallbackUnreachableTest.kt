package fxc.dev.app.discovery

import app.discovery.ServiceRegistrar
import com.amazon.whisperlink.service.Device
import com.amazon.whisperlink.service.DeviceCallback
import com.amazon.whisperlink.service.Route
import core.PlatformCore
import fxc.dev.app.AppTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLog
import tv.firetv.FireTv
import java.net.InetAddress
import java.net.ServerSocket

@RunWith(AppTestRunner::class)
class RegistrarCallbackUnreachableTest {
    private val loopback = InetAddress.getByName("127.0.0.1")
    private val tvs = ArrayList<FireTv>()

    @After
    fun closeTvs() {
        tvs.forEach { it.close() }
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
    fun callbackThatCannotBeReachedIsToldTheFailure() {
        val registrar = startedRegistrar()
        val mdns = PlatformCore.getInstance().explorers["mdns"]!!
        // A port nobody listens on any more: the callback's TCP connect is refused.
        val closedPort = ServerSocket(0, 1, loopback).use { it.localPort }
        val tv = FireTv("Kitchen Fire TV", loopback).also { tvs.add(it) }
        registrar.discoveryManager.onDeviceFound(mdns, tv.device())
        val tvDevice = Device().apply {
            b = tv.device().b
            c = tv.uuid
            c("inet", Route().apply { d = "127.0.0.1"; e(closedPort) })
        }
        val callbackService = registrar.createCallback("amzn.tv", "inet", 0, 1.toShort(), 0).c
        registrar.registerCallback(DeviceCallback(callbackService, tvDevice))

        val other = FireTv("Hall Fire TV", loopback).also { tvs.add(it) }
        registrar.discoveryManager.onDeviceFound(mdns, other.device())
        registrar.discoveryManager.onServiceAdded(mdns, other.services[1], other.device())

        // The dispatch task's connect fails: the registrar's callback action hears the SDK's code for an unknown
        // failure, and the callback stays registered (only a local refusal, 1006, drops it).
        waitFor(15, "the connect failure") {
            ShadowLog.getLogsForTag("RegistrarService").any { it.msg.startsWith("Failed to connect to service added callback") }
        }
        val failure = ShadowLog.getLogsForTag("RegistrarService").first { it.msg.startsWith("Failed to connect to service added callback") }
        assertEquals("Failed to connect to service added callback: -1", failure.msg)
        assertTrue(ShadowLog.getLogsForTag("CallbackConnectionCache").any { it.msg.contains("Exception (WPTException)") && it.msg.contains("reason=-1") })
        assertEquals(1, registrar.callbackConnections.getCallbacks().size)
    }
}
