package fxc.dev.app.remote

import tv.brands.SonyTv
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
 * With premium and a registered Sony chosen: the d-pad, a volume key, a digit and a trackpad swipe reach the Sony as IRCC codes of its own key list.
 */
@RunWith(AppTestRunner::class)
class SonyRemoteTest {

    /** A page's first key press loads the TV's key list and may be dropped meanwhile, so the user presses again. */
    private fun press(view: View, sony: SonyTv, name: String) {
        waitFor("$name at the TV") {
            if (!sony.keys.contains(name)) view.performClick()
            Thread.sleep(100)
            sony.keys.contains(name)
        }
    }

    @Test
    fun keysReachTheSony() {
        RemoteFlow.online()
        PremiumManager.getInstance().updatePremiumStatus(true)
        SonyTv("0915").use { sony ->
            val remoteController = RemoteFlow.openRemote()
            RemoteFlow.registerSony(remoteController.get(), sony)
            RemoteFlow.backToRemote(remoteController)
            val remote = remoteController.get()

            val keys = RemoteFlow.page(remote, 0)
            press(keys.findViewById(R.id.btn_up), sony, "Up")
            press(keys.findViewById(R.id.btn_vol_up), sony, "VolumeUp")
            val trackpad = RemoteFlow.page(remote, 1).findViewById<View>(R.id.divider)
            waitFor("Left at the TV") {
                if (!sony.keys.contains("Left")) RemoteFlow.swipe(trackpad, -60f, 0f)
                Thread.sleep(100)
                sony.keys.contains("Left")
            }
            press(RemoteFlow.page(remote, 2).findViewById(R.id.button_num1), sony, "Num1")
        }
    }
}
