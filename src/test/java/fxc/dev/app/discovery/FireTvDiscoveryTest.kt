/*
 * Lets a fake Fire TV advertise on the loopback Wi-Fi and waits up to 30 seconds for its player
 * service to appear in the registrar's store. It then checks the stored device, the first service
 * exchange the TV received from the phone, and whether the registrar's service search returns the
 * TV.
 */
package fxc.dev.app.discovery

import com.amazon.whisperlink.service.Device
import fxc.dev.app.AppTestRunner
import fxc.dev.app.discovery.Discovery.loopback
import fxc.dev.app.discovery.Discovery.onLoopbackWifi
import fxc.dev.app.discovery.Discovery.startedRegistrar
import fxc.dev.app.discovery.Discovery.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import tv.firetv.FireTv

@RunWith(AppTestRunner::class)
class FireTvDiscoveryTest {
    @Test
    fun advertisedFireTvGoesIntoTheStoreWithItsServices() {
        val registrar = startedRegistrar()
        onLoopbackWifi(registrar)
        FireTv("Living Room Fire TV", loopback).advertise(1).use { tv ->
            waitFor(30, "the Fire TV in the store") {
                registrar.deviceStore.getDescription(tv.uuid, "amzn.thin.pl") != null
            }
            val device = registrar.deviceStore.getDevice(tv.uuid, true)
            assertEquals("Living Room Fire TV", device.b)
            assertEquals("127.0.0.1", device.g["inet"]!!.d)
            // The exchange told the TV about this phone and its services.
            val sent = tv.received.first()
            assertEquals(registrar.deviceStore.getLocalServices().size, sent.c.size)
            // Any result from findServices(null) whose device id matches the TV's uuid is enough.
            assertTrue(registrar.findServices(null).any { (it as Device).c == tv.uuid })
        }
    }
}
