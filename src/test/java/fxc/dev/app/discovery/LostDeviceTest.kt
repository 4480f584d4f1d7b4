/*
 * Walks one fake Fire TV through the discovery manager by hand: it is found, given its player
 * service, lost, and finally dropped by PurgeTask once enough other devices are cached.
 */
package fxc.dev.app.discovery

import com.amazon.whisperlink.service.Device
import fxc.dev.app.AppTestRunner
import fxc.dev.app.discovery.Discovery.loopback
import fxc.dev.app.discovery.Discovery.mdns
import fxc.dev.app.discovery.Discovery.startedRegistrar
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import tv.firetv.FireTv

@RunWith(AppTestRunner::class)
class LostDeviceTest {
    @Test
    fun lostDeviceIsDisabledAndPurgedOnceTheCacheIsFull() = FireTv("Bedroom Fire TV", loopback).use { tv ->
        val registrar = startedRegistrar()
        val manager = registrar.discoveryManager
        val device = tv.device()
        assertTrue(manager.onDeviceFound(mdns, device))
        manager.onServiceAdded(mdns, tv.services[1], device)
        assertNotNull(registrar.deviceStore.getDevice(tv.uuid, true))

        manager.onDeviceLost(mdns, device)
        // After onDeviceLost, this lookup returns null while getEntry below still finds the TV, so
        // losing a device disables it rather than removing it.
        assertNull(registrar.deviceStore.getDevice(tv.uuid, true))
        // A lost service of an unknown device is ignored.
        manager.onServiceLost(mdns, tv.services[1], Device().apply { c = "UNKNOWN" })

        // Below 300 cached devices nothing is purged; above it the disabled ones go.
        app.discovery.PurgeTask(registrar.deviceStore, 0).run()
        assertNotNull(registrar.deviceStore.getEntry(tv.uuid))
        // Adding these 300 devices on top of the lost one pushes the cache past the purge limit.
        for (i in 0 until 300) {
            manager.onDeviceFound(mdns, Device().apply { b = "tv$i"; c = "UUID$i" })
        }
        app.discovery.PurgeTask(registrar.deviceStore, 0).run()
        // The second purge removes the lost TV's entry, while a device that was never lost stays.
        assertNull(registrar.deviceStore.getEntry(tv.uuid))
        assertNotNull(registrar.deviceStore.getEntry("UUID0"))
    }
}
