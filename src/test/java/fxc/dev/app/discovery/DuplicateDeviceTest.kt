package fxc.dev.app.discovery

import app.discovery.ServiceRegistrar
import com.amazon.whisperlink.service.Device
import core.PlatformCore
import fxc.dev.app.AppTestRunner
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class DuplicateDeviceTest {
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
    fun duplicateWhisperCastDisplayIsReplacedByTheNewDevice() {
        val registrar = startedRegistrar()
        val mdns = PlatformCore.getInstance().explorers["mdns"]!!
        val manager = registrar.discoveryManager
        val old = Device().apply { b = "Old"; c = "OLDUUID"; j = "CDS-1"; d = 5 }
        val other = Device().apply { b = "Other"; c = "OTHERUUID"; j = "CDS-2"; d = 1 }
        manager.onDeviceFound(mdns, old)
        manager.onDeviceFound(mdns, other)

        // Same CDS id, other letter case: the old display is lost, the new device kept.
        val renamed = Device().apply { b = "New"; c = "NEWUUID"; j = "cds-1" }
        assertTrue(manager.onDeviceFound(mdns, renamed))
        assertNull(registrar.deviceStore.getDevice("OLDUUID", true))
        assertNotNull(registrar.deviceStore.getDevice("NEWUUID", true))
        // A duplicate that is not a WhisperCast display stays.
        manager.onDeviceFound(mdns, Device().apply { b = "Twin"; c = "TWINUUID"; j = "CDS-2" })
        assertNotNull(registrar.deviceStore.getDevice("OTHERUUID", true))
        assertFalse(manager.onDeviceFound(mdns, renamed))
    }
}
