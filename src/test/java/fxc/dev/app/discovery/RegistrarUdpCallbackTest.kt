package fxc.dev.app.discovery

import app.discovery.ServiceRegistrar
import channel.ChannelRequest
import com.amazon.whisperlink.service.`RegistrarCb$serviceAdded_args`
import core.PlatformCore
import fxc.dev.app.AppTestRunner
import org.apache.thrift.protocol.TBinaryProtocol
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import platform.PlatformManager
import registrar.RegistrarCbClient
import transport.udp.TUdpServerSocket
import transport.udp.TUdpTransportFactory
import tv.firetv.FireTv
import java.net.InetAddress

@RunWith(AppTestRunner::class)
class RegistrarUdpCallbackTest {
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
    fun serviceAddedCallbackGoesToTheFireTvOverUdp() {
        val registrar = startedRegistrar()
        val mdns = PlatformCore.getInstance().explorers["mdns"]!!
        val tv = FireTv("Kitchen Fire TV", loopback)
        fireTv = tv
        registrar.discoveryManager.onDeviceFound(mdns, tv.device())

        // The TV's callback listens on the UDP channel; the registrar reaches it by the TV's route.
        val udp = PlatformManager.getInstance().getExternalChannel("udp") as TUdpTransportFactory
        val listening = udp.createTransport(ChannelRequest(null, 0)) as TUdpServerSocket
        listening.open()
        val route = udp.getRoute("udp://127.0.0.1:" + listening.socket.localPort)
        val sending = udp.createTransport(ChannelRequest(route, 0))
        sending.open()
        val callback = registrar.createCallback("amzn.tv", "udp", 0, 1.toShort(), 0)
        registrar.registerCallback(callback)
        registrar.callbackConnections.attachClient(callback, RegistrarCbClient().apply {
            outputProtocol = TBinaryProtocol(sending)
            inputProtocol = outputProtocol
        })

        // A service of another Fire TV is found: the registrar tells its callbacks.
        val other = FireTv("Hall Fire TV", loopback)
        registrar.discoveryManager.onDeviceFound(mdns, other.device())
        registrar.discoveryManager.onServiceAdded(mdns, other.services[1], other.device())
        other.close()

        waitFor(10, "the callback datagram") { listening.available() > 0 }
        val protocol = TBinaryProtocol(listening)
        val message = protocol.readMessageBegin()
        assertEquals("serviceAdded", message.name)
        val args = `RegistrarCb$serviceAdded_args`()
        args.a(protocol)
        assertEquals(other.uuid, args.b.c)
        assertEquals("amzn.thin.pl", args.c.b)
        assertEquals("mdns", args.d)
        sending.close()
        listening.close()
    }
}
