package fxc.dev.app.discovery

import android.content.Context
import android.net.wifi.WifiManager
import org.robolectric.RuntimeEnvironment
import app.discovery.ServiceRegistrar
import com.amazon.whisperlink.service.Description
import com.amazon.whisperlink.service.Device
import core.PlatformCore
import discovery.JmdnsExplorer
import fxc.dev.app.AppTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo
import tv.firetv.FireTv
import java.net.InetAddress

@RunWith(AppTestRunner::class)
class DuplicateDeviceTest {
    private val loopback = InetAddress.getByName("127.0.0.1")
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
