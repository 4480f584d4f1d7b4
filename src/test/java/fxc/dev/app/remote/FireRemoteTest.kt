package fxc.dev.app.remote

import fxc.dev.app.domain.model.firestick.FireConnectionManager
import fxc.dev.app.domain.model.firestick.FireDevice
import tv.brands.FireTv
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
 * With premium and a Fire TV chosen: the remote reconnects over adb on start, and the d-pad, a volume key and a trackpad swipe reach the TV as key events; Fire TV has no number pad.
 */
@RunWith(AppTestRunner::class)
class FireRemoteTest {

    @Test
    fun keysReachTheFireTv() {
        RemoteFlow.online()
        PremiumManager.getInstance().updatePremiumStatus(true)
        FireTv().use { fire ->
            FireConnectionManager.DEFAULT_PORT = fire.port()
            AppPref.generalDevice = GeneralDevice.FireStick(FireDevice("Fire TV Stick", "127.0.0.1"))
            val remote = RemoteFlow.openRemote().get()
            waitFor("the adb connection") { FireConnectionManager.getInstance().isConnecting }

            val keys = RemoteFlow.page(remote, 0)
            keys.findViewById<View>(R.id.btn_up).performClick()
            // Fire TV's remote has no volume key here: it falls through to Enter.
            keys.findViewById<View>(R.id.btn_vol_up).performClick()
            RemoteFlow.swipe(RemoteFlow.page(remote, 1).findViewById(R.id.divider), 30f, 5f)
            waitFor("three key events") { fire.commands.size == 3 }

            assertEquals(listOf("input keyevent 19", "input keyevent 22", "input keyevent 66"), fire.commands.sorted())
            assertEquals(2, remote.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.pager).adapter!!.itemCount)
        }
    }
}
