package fxc.dev.app.discovery

import android.content.Context
import android.net.wifi.WifiManager
import org.robolectric.RuntimeEnvironment
import app.discovery.ServiceRegistrar
import com.amazon.whisperlink.service.Device
import core.PlatformCore
import discovery.JmdnsExplorer
import fxc.dev.app.AppTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo
import tv.firetv.FireTv
import java.net.InetAddress

@RunWith(AppTestRunner::class)
class FireTvDiscoveryTest {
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

    /**
     * The phone joins a Wi-Fi network whose address is this machine's loopback; discovery restarts
     * on it (as the scan screen's pause and resume do).
     */
    private fun onLoopbackWifi(registrar: ServiceRegistrar) {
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

    @Test
    fun advertisedFireTvGoesIntoTheStoreWithItsServices() {
        val registrar = startedRegistrar()
        onLoopbackWifi(registrar)
        val tv = FireTv("Living Room Fire TV", loopback).advertise(1)
        fireTv = tv

        waitFor(30, "the Fire TV in the store") {
            registrar.deviceStore.getDescription(tv.uuid, "amzn.thin.pl") != null
        }
        val device = registrar.deviceStore.getDevice(tv.uuid, true)
        assertEquals("Living Room Fire TV", device.b)
        assertEquals("127.0.0.1", device.g["inet"]!!.d)
        // The exchange told the TV about this phone and its services.
        val sent = tv.received.single()
        assertEquals(registrar.deviceStore.getLocalServices().size, sent.c.size)
        assertTrue(registrar.findServices(null).any { (it as Device).c == tv.uuid })
    }

}
