/*
 * Runs the remote's connect flow against a fake Roku that answers an SSDP search and serves ECP on
 * a separate port. The search task is aimed at it before any screen opens. The choice is then
 * checked in AppPref, in the toast and in the remote's title.
 */
package fxc.dev.app.connect

import fxc.dev.app.domain.model.roku.tasks.RokuAvailableDevicesTask
import tv.brands.RokuTv
import fxc.dev.app.AppTestRunner
import fxc.dev.app.R
import fxc.dev.app.connect.RemoteFlow.app
import fxc.dev.app.connect.RemoteFlow.enterManually
import fxc.dev.app.connect.RemoteFlow.enterPin
import fxc.dev.app.connect.RemoteFlow.idle
import fxc.dev.app.connect.RemoteFlow.remoteTitle
import fxc.dev.app.connect.RemoteFlow.waitFor
import fxc.dev.app.utils.AppPref
import fxc.dev.app.utils.remote.TvBrand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

/**
 * From the remote with no TV chosen: a Roku found by the SSDP search is listed, chosen and handed back to the remote.
 */
@RunWith(AppTestRunner::class)
class RokuConnectTest {

    @Test
    fun rokuFoundBySsdpIsChosenAndHandedToTheRemote() {
        RemoteFlow.online()
        RokuTv("Roku Ultra", "YN00AB123456").use { roku ->
            RokuAvailableDevicesTask.ssdpHost = "127.0.0.1"
            // These static search settings have to be in place before the remote and its connect
            // screen open, so the search reaches the fake. The 500 ms value bounds how long the
            // search waits for answers.
            RokuAvailableDevicesTask.ssdpPort = roku.ssdpPort()
            RokuAvailableDevicesTask.waitMillis = 500
            val remote = RemoteFlow.openRemote()
            assertEquals(app.getString(R.string.no_device_connected), remoteTitle(remote.get()))
            val screen = RemoteFlow.openConnectScreen(remote.get()).get()

            RemoteFlow.row(screen, "Roku Ultra").performClick()
            idle()

            assertEquals(TvBrand.ROKU, AppPref.generalDevice.brand)
            // The stored address is the base URL built from the fake's ECP port, not from the SSDP
            // port the search used.
            assertEquals("http://127.0.0.1:${roku.ecpPort()}", AppPref.generalDevice.ipAdd)
            assertEquals("YN00AB123456", AppPref.generalDevice.rokuSerialNum)
            assertTrue(screen.isFinishing)
            assertEquals("Connected to Roku Ultra", ShadowToast.getTextOfLatestToast())
            RemoteFlow.backToRemote(remote)
            assertEquals("Roku Ultra", remoteTitle(remote.get()))
        }
    }
}
