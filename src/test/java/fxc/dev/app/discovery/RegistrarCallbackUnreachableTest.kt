package fxc.dev.app.discovery

import com.amazon.whisperlink.service.Route
import fxc.dev.app.AppTestRunner
import fxc.dev.app.discovery.Discovery.waitFor
import fxc.dev.app.discovery.Discovery.startedRegistrar
import fxc.dev.app.discovery.Discovery.loopback
import fxc.dev.app.discovery.Discovery.playerFound
import fxc.dev.app.discovery.Discovery.registerCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLog
import tv.firetv.FireTv
import java.net.ServerSocket

@RunWith(AppTestRunner::class)
class RegistrarCallbackUnreachableTest {

    @Test
    fun callbackThatCannotBeReachedIsToldTheFailure() {
        val registrar = startedRegistrar()
        // A port nobody listens on any more: the callback's TCP connect is refused.
        val closedPort = ServerSocket(0, 1, loopback).use { it.localPort }
        FireTv("Kitchen Fire TV", loopback).use { tv ->
            registerCallback(registrar, tv, "inet") { Route().apply { d = "127.0.0.1"; e(closedPort) } }
            FireTv("Hall Fire TV", loopback).use { other -> playerFound(registrar, other) }
        }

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
