package fxc.dev.app.discovery

import channel.ChannelRequest
import com.amazon.whisperlink.service.`RegistrarCb$serviceAdded_args`
import core.PlatformCore
import fxc.dev.app.AppTestRunner
import fxc.dev.app.discovery.Discovery.loopback
import fxc.dev.app.discovery.Discovery.startedRegistrar
import fxc.dev.app.discovery.Discovery.waitFor
import org.apache.thrift.protocol.TBinaryProtocol
import com.amazon.whisperlink.service.Device
import com.amazon.whisperlink.service.DeviceCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import platform.PlatformManager
import transport.udp.TUdpServerSocket
import transport.udp.TUdpTransportFactory
import tv.firetv.FireTv

@RunWith(AppTestRunner::class)
class RegistrarUdpCallbackTest {
    private var fireTv: FireTv? = null

    @After
    fun closeTv() {
        fireTv?.close()
    }

    @Test
    fun serviceAddedCallbackGoesToTheFireTvOverUdp() {
        val registrar = startedRegistrar()
        val mdns = PlatformCore.getInstance().explorers["mdns"]!!
        // The TV's callback listens on the UDP channel; the TV registers it under its device with that route.
        val udp = PlatformManager.getInstance().getExternalChannel("udp") as TUdpTransportFactory
        val listening = udp.createTransport(ChannelRequest(null, 0)) as TUdpServerSocket
        listening.open()
        val tv = FireTv("Kitchen Fire TV", loopback)
        fireTv = tv
        registrar.discoveryManager.onDeviceFound(mdns, tv.device())
        val tvDevice = Device().apply {
            b = tv.device().b
            c = tv.uuid
            c("udp", udp.getRoute("udp://127.0.0.1:" + listening.socket.localPort))
        }
        val callbackService = registrar.createCallback("amzn.tv", "udp", 0, 1.toShort(), 0).c
        registrar.registerCallback(DeviceCallback(callbackService, tvDevice))

        // A service of another Fire TV is found: the registrar tells its callbacks.
        val other = FireTv("Hall Fire TV", loopback)
        registrar.discoveryManager.onDeviceFound(mdns, other.device())
        registrar.discoveryManager.onServiceAdded(mdns, other.services[1], other.device())
        other.close()

        // The registrar's callback connection reaches the TV over UDP.
        waitFor(10, "the callback datagram") { listening.available() > 0 }
        val protocol = TBinaryProtocol(listening)
        val message = protocol.readMessageBegin()
        assertEquals("serviceAdded", message.name)
        val args = `RegistrarCb$serviceAdded_args`()
        args.a(protocol)
        assertEquals(other.uuid, args.b.c)
        assertEquals("amzn.thin.pl", args.c.b)
        assertEquals("mdns", args.d)
        listening.close()
    }
}
