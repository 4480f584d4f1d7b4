package fxc.dev.app.discovery

import app.discovery.ServiceRegistrar
import com.amazon.whisperlink.service.Device
import core.PlatformCore
import fxc.dev.app.AppTestRunner
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import tv.firetv.FireTv
import java.net.InetAddress

@RunWith(AppTestRunner::class)
class LostDeviceTest {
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
    fun lostDeviceIsDisabledAndPurgedOnceTheCacheIsFull() {
        val registrar = startedRegistrar()
        val mdns = PlatformCore.getInstance().explorers["mdns"]!!
        val manager = registrar.discoveryManager
        val tv = FireTv("Bedroom Fire TV", loopback)
        fireTv = tv
        val device = tv.device()
        assertTrue(manager.onDeviceFound(mdns, device))
        manager.onServiceAdded(mdns, tv.services[1], device)
        assertNotNull(registrar.deviceStore.getDevice(tv.uuid, true))

        manager.onDeviceLost(mdns, device)
        assertNull(registrar.deviceStore.getDevice(tv.uuid, true))
        // A lost service of an unknown device is ignored.
        manager.onServiceLost(mdns, tv.services[1], Device().apply { c = "UNKNOWN" })

        // Below 300 cached devices nothing is purged; above it the disabled ones go.
        app.discovery.PurgeTask(registrar.deviceStore, 0).run()
        assertNotNull(registrar.deviceStore.getEntry(tv.uuid))
        for (i in 0 until 300) {
            manager.onDeviceFound(mdns, Device().apply { b = "tv$i"; c = "UUID$i" })
        }
        app.discovery.PurgeTask(registrar.deviceStore, 0).run()
        assertNull(registrar.deviceStore.getEntry(tv.uuid))
        assertNotNull(registrar.deviceStore.getEntry("UUID0"))
    }

}
