/*
 * Calls the engine's DeviceManager service the way a Fire TV would, over the in-process memory
 * channel. The test first waits for the service the app registered at launch. It then serves that
 * service through Discovery.servingOnMemory, opens a ServiceConnection whose client factory builds
 * a DeviceManager client, and calls exchangeServices with the fake TV's device and services. The
 * router is stopped when the block ends, whether or not the assertions pass.
 */
package fxc.dev.app.discovery

import app.discovery.DeviceManagerService
import app.thrift.protocol.AbstractProtocol
import app.thrift.service.ClientFactory
import com.amazon.whisperlink.service.DeviceServices
import com.amazon.whisperlink.util.Connection
import connection.AppUtils
import connection.ServiceConnection
import core.PlatformCore
import fxc.dev.app.AppTestRunner
import fxc.dev.app.discovery.Discovery.loopback
import fxc.dev.app.discovery.Discovery.servingOnMemory
import fxc.dev.app.discovery.Discovery.waitFor
import org.apache.thrift.protocol.TProtocol
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import registrar.DeviceManagerApi
import tv.firetv.FireTv

@RunWith(AppTestRunner::class)
class DeviceManagerMemoryCallTest {
    @Test
    fun fireTvTradesServicesWithTheDeviceManagerOverTheMemoryChannel() = FireTv("Den Fire TV", loopback).use { tv ->
        // The app started the engine at launch (CastDeviceManager's first search), its DeviceManager with it.
        waitFor(20, "the DeviceManager") { com.amazon.whisperlink.services.b_2.s["amzn.dmgr"] != null }
        val registrar = PlatformCore.getInstance().registrar
        val deviceManager = com.amazon.whisperlink.services.b_2.s["amzn.dmgr"] as DeviceManagerService
        servingOnMemory(deviceManager) {
            // The TV's side of the exchange: its device and services in, this device and its services back.
            val connection = ServiceConnection(AppUtils.getLocalDevice(), deviceManager.description, object : ClientFactory {
                // Clients must come through the AbstractProtocol overload. The TProtocol overload
                // throws, so any call through it would fail the test.
                override fun getClient(protocol: TProtocol) = throw UnsupportedOperationException()

                override fun createClient(protocol: AbstractProtocol<*>) = Connection.DeviceManagerClient(protocol.thrift())
            })
            connection.connect()
            val answer = (connection.client as DeviceManagerApi).exchangeServices(DeviceServices(tv.device(), tv.services), "mdns")
            // The connection is closed before the checks, because they only read the answer that
            // was already returned.
            connection.close()
            assertEquals(AppUtils.getLocalDevice().c, answer.b.c)
            // The reply carries as many services as the local store holds.
            assertEquals(registrar.deviceStore.getLocalServices().size, answer.c.size)
            // What the TV sent reaches the store in the background.
            waitFor(10, "the TV's player in the store") { registrar.deviceStore.getDescription(tv.uuid, "amzn.thin.pl") != null }
            assertEquals("Den Fire TV", registrar.deviceStore.getDevice(tv.uuid, true).b)
        }
    }
}
