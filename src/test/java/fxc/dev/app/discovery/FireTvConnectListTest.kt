package fxc.dev.app.discovery

import android.content.Context
import android.net.wifi.WifiManager
import app.discovery.ServiceRegistrar
import com.amazon.whisperlink.service.Device
import core.PlatformCore
import discovery.JmdnsExplorer
import fxc.dev.app.AppTestRunner
import fxc.dev.app.connect.RemoteFlow
import fxc.dev.app.connect.RemoteFlow.waitFor
import fxc.dev.app.domain.model.device.GeneralDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo
import tv.firetv.FireTv
import java.net.InetAddress

/** A Fire TV the WhisperLink discovery found is offered on the remote's connect screen. */
@RunWith(AppTestRunner::class)
class FireTvConnectListTest {
    private val loopback = InetAddress.getByName("127.0.0.1")
    private var fireTv: FireTv? = null

    @After
    fun closeTv() {
        fireTv?.close()
    }

    /** Discovery restarts on a Wi-Fi whose address is loopback (as in FireTvDiscoveryTest). */
    private fun onLoopbackWifi(): ServiceRegistrar {
        waitFor("the registrar") { PlatformCore.getInstance().registrar != null }
        val registrar = PlatformCore.getInstance().registrar
        val wifi = RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE) as WifiManager
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setInetAddress(loopback)
        shadowOf(wifi).setConnectionInfo(info)
        val mdns = PlatformCore.getInstance().explorers["mdns"] as JmdnsExplorer
        waitFor("the first mDNS start") { mdns.getManager().active }
        registrar.stopDiscovery()
        waitFor("mDNS to stop") { !mdns.getManager().active }
        registrar.start()
        waitFor("mDNS to start on loopback") { mdns.getManager().active }
        return registrar
    }

    @Test
    fun foundFireTvIsListedOnTheConnectScreen() {
        RemoteFlow.online()
        val registrar = onLoopbackWifi()
        val tv = FireTv("Living Room Fire TV", loopback).advertise(1)
        fireTv = tv
        waitFor("the Fire TV to be found") {
            registrar.findServices(null).any { (it as Device).c == tv.uuid }
        }

        val remote = RemoteFlow.openRemote()
        val screen = RemoteFlow.openConnectScreen(remote.get()).get()

        RemoteFlow.row(screen, "Living Room Fire TV")
        val listed = screen.getConnectDeviceAdapter().currentList.filter { it.deviceName == "Living Room Fire TV" }
        assertEquals(1, listed.size)
        assertEquals("127.0.0.1", listed[0].ipAdd)
        assertTrue(listed[0] is GeneralDevice.FireStick)
    }
}
