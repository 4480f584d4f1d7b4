/*
 * Puts the phone on a loopback Wi-Fi with discovery restarted, then opens the remote's connect
 * screen. Only after that does a fake Fire TV start advertising, so the TV reaches the list while
 * the screen is live.
 */
package fxc.dev.app.discovery

import fxc.dev.app.AppTestRunner
import fxc.dev.app.connect.RemoteFlow
import fxc.dev.app.discovery.Discovery.loopback
import fxc.dev.app.discovery.Discovery.onLoopbackWifi
import fxc.dev.app.discovery.Discovery.startedRegistrar
import fxc.dev.app.domain.model.device.GeneralDevice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import tv.firetv.FireTv

/** A Fire TV the WhisperLink discovery finds while the remote's connect screen is open joins its list. */
@RunWith(AppTestRunner::class)
class FireTvConnectListTest {
    @Test
    fun fireTvFoundWhileTheConnectScreenIsOpenIsListed() {
        RemoteFlow.online()
        onLoopbackWifi(startedRegistrar())
        val remote = RemoteFlow.openRemote()
        val screen = RemoteFlow.openConnectScreen(remote.get()).get()

        FireTv("Living Room Fire TV", loopback).advertise(1).use {
            RemoteFlow.row(screen, "Living Room Fire TV")
            // Rows are matched by name, so a count of one means the TV is listed once and not
            // twice.
            val listed = screen.getConnectDeviceAdapter().currentList.filter { it.deviceName == "Living Room Fire TV" }
            assertEquals(1, listed.size)
            assertEquals("127.0.0.1", listed[0].ipAdd)
            assertTrue(listed[0] is GeneralDevice.FireStick)
        }
    }
}
