/*
 * Feeds hand-built devices straight to the started registrar's discovery manager to check how a
 * second device with an already known CDS id is handled. A repeat of the id held by the device set
 * up as a WhisperCast display replaces that device in the store. A repeat of the other id leaves
 * the earlier device in place.
 */
package fxc.dev.app.discovery

import com.amazon.whisperlink.service.Device
import fxc.dev.app.AppTestRunner
import fxc.dev.app.discovery.Discovery.mdns
import fxc.dev.app.discovery.Discovery.startedRegistrar
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class DuplicateDeviceTest {
    @Test
    fun duplicateWhisperCastDisplayIsReplacedByTheNewDevice() {
        val registrar = startedRegistrar()
        val manager = registrar.discoveryManager
        val old = Device().apply { b = "Old"; c = "OLDUUID"; j = "CDS-1"; d = 5 }
        val other = Device().apply { b = "Other"; c = "OTHERUUID"; j = "CDS-2"; d = 1 }
        manager.onDeviceFound(mdns, old)
        manager.onDeviceFound(mdns, other)

        // Same CDS id, other letter case: the old display is lost, the new device kept.
        val renamed = Device().apply { b = "New"; c = "NEWUUID"; j = "cds-1" }
        // A true result means the found device was taken in.
        assertTrue(manager.onDeviceFound(mdns, renamed))
        assertNull(registrar.deviceStore.getDevice("OLDUUID", true))
        assertNotNull(registrar.deviceStore.getDevice("NEWUUID", true))
        // A duplicate that is not a WhisperCast display stays.
        manager.onDeviceFound(mdns, Device().apply { b = "Twin"; c = "TWINUUID"; j = "CDS-2" })
        assertNotNull(registrar.deviceStore.getDevice("OTHERUUID", true))
        // Reporting renamed a second time adds nothing new, so onDeviceFound returns false.
        assertFalse(manager.onDeviceFound(mdns, renamed))
    }
}
