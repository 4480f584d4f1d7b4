package fxc.dev.app.remote

import com.connectsdk.discovery.SsdpSearch
import fxc.dev.app.connect.RemoteFlow.remoteTitle
import fxc.dev.app.utils.remote.TvBrand
import org.robolectric.shadows.ShadowDialog
import tv.CastTv
import android.view.View
import fxc.dev.app.AppTestRunner
import fxc.dev.app.R
import fxc.dev.app.connect.RemoteFlow
import fxc.dev.app.connect.RemoteFlow.app
import fxc.dev.app.connect.RemoteFlow.idle
import fxc.dev.app.connect.RemoteFlow.waitFor
import fxc.dev.app.domain.model.device.GeneralDevice
import fxc.dev.app.utils.AppPref
import fxc.dev.common.premium.PremiumManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * With premium and an LG chosen: the d-pad, a volume key, a digit and a trackpad swipe reach the TV through the Connect SDK; mute toggles; power off asks first, reaches the TV, then disconnects and forgets it.
 */
@RunWith(AppTestRunner::class)
class LgRemoteTest {

    @Test
    fun keysReachTheLg() {
        RemoteFlow.online()
        PremiumManager.getInstance().updatePremiumStatus(true)
        CastTv("LG OLED", "LG Electronics", "OLED55C1", "webOS").use { lg ->
            SsdpSearch.address = lg.searchAddress()
            val remoteController = RemoteFlow.openRemote()
            val screen = RemoteFlow.openConnectScreen(remoteController.get()).get()
            RemoteFlow.row(screen, "LG OLED").performClick()
            waitFor("the LG connection") { screen.isFinishing }
            RemoteFlow.backToRemote(remoteController)
            val remote = remoteController.get()

            val keys = RemoteFlow.page(remote, 0)
            keys.findViewById<View>(R.id.btn_up).performClick()
            keys.findViewById<View>(R.id.btn_vol_up).performClick()
            RemoteFlow.swipe(RemoteFlow.page(remote, 1).findViewById(R.id.divider), -20f, 0f)
            RemoteFlow.page(remote, 2).findViewById<View>(R.id.button_num1).performClick()
            waitFor("four keys") { lg.keys.size == 4 }
            assertEquals(listOf("LEFT", "NUM_1", "UP", "VOLUME_UP"), lg.keys.sorted())

            // Mute toggles from the state the TV reports.
            remote.findViewById<View>(R.id.action_button6).performClick()
            waitFor("muted") { lg.muted }
            // The TV's answer reaches the screen a moment later; the user presses again after it.
            Thread.sleep(300)
            idle()
            remote.findViewById<View>(R.id.action_button6).performClick()
            waitFor("unmuted") { !lg.muted }

            // Power off asks first; confirmed, it sends power off, disconnects and forgets the TV.
            remote.findViewById<View>(R.id.action_button8).performClick()
            idle()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.tx_confirm).performClick()
            waitFor("power off") { lg.keys.last() == "POWER_OFF" }
            assertEquals(TvBrand.NONE, AppPref.generalDevice.brand)
            assertEquals(app.getString(R.string.no_device_connected), remoteTitle(remote))
            // The key the LG hid comes back.
            assertEquals(View.VISIBLE, remote.findViewById<View>(R.id.action_button5).visibility)
        }
    }
}
