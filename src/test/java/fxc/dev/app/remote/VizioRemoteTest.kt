package fxc.dev.app.remote

import fxc.dev.app.domain.model.vizio.VizioDevice
import tv.brands.VizioTv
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
 * With premium and a paired Vizio chosen: the d-pad, a volume key, a digit and a trackpad swipe reach the Vizio as key commands carrying its auth token.
 */
@RunWith(AppTestRunner::class)
class VizioRemoteTest {

    @Test
    fun keysReachTheVizio() {
        RemoteFlow.online()
        PremiumManager.getInstance().updatePremiumStatus(true)
        VizioTv("4821").use { vizio ->
            VizioDevice.port = vizio.port()
            AppPref.generalDevice = GeneralDevice.Vizio(VizioDevice("Vizio M7", "127.0.0.1"), vizio.authToken)
            val remote = RemoteFlow.openRemote().get()

            val keys = RemoteFlow.page(remote, 0)
            keys.findViewById<View>(R.id.btn_up).performClick()
            keys.findViewById<View>(R.id.btn_vol_up).performClick()
            // A page's requests run in its own fragment's scope: leaving the page cancels those still going.
            waitFor("the first page's key commands") { vizio.keys.size == 2 }
            RemoteFlow.swipe(RemoteFlow.page(remote, 1).findViewById(R.id.divider), 0f, -30f)
            waitFor("the swipe's key command") { vizio.keys.size == 3 }
            RemoteFlow.page(remote, 2).findViewById<View>(R.id.button_num1).performClick()
            waitFor("four key commands") { vizio.keys.size == 4 }

            // codeset:code of Up, Volume up, Up (the swipe), digit 1.
            assertEquals(listOf("0:49", "3:8", "3:8", "5:1"), vizio.keys.sorted())
        }
    }
}
