package fxc.dev.app.discovery

import android.content.Context
import android.net.wifi.WifiManager
import app.discovery.RouteHandler
import app.discovery.ServiceRegistrar
import app.discovery.ThreadPoolRouter
import app.service.ServiceBase
import com.amazon.whisperlink.service.Device
import com.amazon.whisperlink.service.DeviceCallback
import com.amazon.whisperlink.service.Route
import core.PlatformCore
import discovery.JmdnsExplorer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo
import platform.PlatformManager
import transport.memory.MemoryServerTransport
import transport.memory.MemoryTransportFactory
import tv.firetv.FireTv
import java.net.InetAddress
import kotlin.concurrent.thread

/** What the discovery tests share: waiting on the engine's threads, its registrar, a loopback Wi-Fi. */
object Discovery {
    val loopback: InetAddress = InetAddress.getByName("127.0.0.1")
    val mdns: RouteHandler get() = PlatformCore.getInstance().explorers["mdns"]!!

    fun waitFor(seconds: Int, what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!check()) {
            if (System.currentTimeMillis() > end) throw AssertionError("Timed out waiting for $what")
            Thread.sleep(100)
        }
    }

    /** The registrar the app started at launch (CastDeviceManager's first search). */
    fun startedRegistrar(): ServiceRegistrar {
        waitFor(20, "the registrar") { PlatformCore.getInstance().registrar != null }
        return PlatformCore.getInstance().registrar
    }

    /**
     * The phone joins a Wi-Fi network whose address is this machine's loopback; discovery restarts
     * on it (as the scan screen's pause and resume do).
     */
    fun onLoopbackWifi(registrar: ServiceRegistrar) {
        val wifi = RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE) as WifiManager
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setInetAddress(loopback)
        shadowOf(wifi).setConnectionInfo(info)
        val mdns = PlatformCore.getInstance().explorers["mdns"] as JmdnsExplorer
        waitFor(20, "the first mDNS start") { mdns.getManager().active }
        registrar.stopDiscovery()
        waitFor(20, "mDNS to stop") { !mdns.getManager().active }
        registrar.start()
        waitFor(20, "mDNS to start on loopback") { mdns.getManager().active }
    }

    /** [tv], found, registers with the registrar a service-added callback reached at [route] (resolved once found) on [channel]. */
    fun registerCallback(registrar: ServiceRegistrar, tv: FireTv, channel: String, route: () -> Route) {
        registrar.discoveryManager.onDeviceFound(mdns, tv.device())
        val tvDevice = Device().apply {
            b = tv.device().b
            c = tv.uuid
            c(channel, route())
        }
        val callbackService = registrar.createCallback("amzn.tv", channel, 0, 1.toShort(), 0).c
        registrar.registerCallback(DeviceCallback(callbackService, tvDevice))
    }

    /** Another Fire TV's player is found: the registrar tells its callbacks. */
    fun playerFound(registrar: ServiceRegistrar, other: FireTv) {
        registrar.discoveryManager.onDeviceFound(mdns, other.device())
        registrar.discoveryManager.onServiceAdded(mdns, other.services[1], other.device())
    }

    /** The engine's router serving [service] on the memory channel under its id, listening, while [use] runs. */
    fun <T> servingOnMemory(service: ServiceBase, use: (ThreadPoolRouter) -> T): T {
        val memory = PlatformManager.getInstance().createChannelFactory(null, "memory") as MemoryTransportFactory
        val server = memory.createServerTransport(10000, service.description.b)
        val router = ThreadPoolRouter(server, service, false, null, "memory")
        thread(isDaemon = true) { router.serve() }
        waitFor(10, "the router to listen") { (server as MemoryServerTransport).open }
        try {
            return use(router)
        } finally {
            router.stopServer()
        }
    }
}
