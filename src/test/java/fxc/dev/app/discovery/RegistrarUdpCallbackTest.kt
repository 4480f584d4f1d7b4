package fxc.dev.app.discovery

import channel.ChannelRequest
import com.amazon.whisperlink.service.`RegistrarCb$serviceAdded_args`
import fxc.dev.app.AppTestRunner
import fxc.dev.app.discovery.Discovery.loopback
import fxc.dev.app.discovery.Discovery.playerFound
import fxc.dev.app.discovery.Discovery.registerCallback
import fxc.dev.app.discovery.Discovery.startedRegistrar
import fxc.dev.app.discovery.Discovery.waitFor
import org.apache.thrift.protocol.TBinaryProtocol
import org.apache.thrift.transport.TTransportException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import platform.PlatformManager
import transport.udp.TUdpClient
import transport.udp.TUdpServerSocket
import transport.udp.TUdpTransportFactory
import tv.firetv.FireTv

@RunWith(AppTestRunner::class)
class RegistrarUdpCallbackTest {

    @Test
    fun serviceAddedCallbackGoesToTheFireTvOverUdp() {
        val registrar = startedRegistrar()
        // The TV's callback listens on the UDP channel; the TV registers it under its device with that route.
        val udp = PlatformManager.getInstance().getExternalChannel("udp") as TUdpTransportFactory
        val listening = udp.createTransport(ChannelRequest(null, 0)) as TUdpServerSocket
        listening.open()
        FireTv("Kitchen Fire TV", loopback).use { tv ->
            registerCallback(registrar, tv, "udp") { udp.getRoute("udp://127.0.0.1:" + listening.socket.localPort) }
            // A service of another Fire TV is found: the registrar tells its callbacks.
            FireTv("Hall Fire TV", loopback).use { other ->
                playerFound(registrar, other)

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
            }
        }
        // A message too long for one datagram fails to send; the next message then goes out alone.
        val client = udp.createTransport(ChannelRequest(udp.getRoute("udp://127.0.0.1:" + listening.socket.localPort), 0)) as TUdpClient
        client.open()
        client.write(ByteArray(65_536), 0, 65_536)
        assertThrows(TTransportException::class.java) { client.flush() }
        val before = listening.available()
        client.write("next".toByteArray(), 0, 4)
        client.flush()
        waitFor(10, "the next datagram") { listening.available() > before }
        val got = ByteArray(listening.available()).also { listening.read(it, 0, it.size) }
        assertEquals("next", String(got, before, got.size - before))
        client.close()
        listening.close()
    }
}
