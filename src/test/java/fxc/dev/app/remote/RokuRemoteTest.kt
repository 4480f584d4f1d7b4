package fxc.dev.app.remote

import tv.brands.RokuTv
import android.view.View
import fxc.dev.app.AppTestRunner
import fxc.dev.app.R
import fxc.dev.app.connect.RemoteFlow
import fxc.dev.app.connect.RemoteFlow.waitFor
import fxc.dev.common.premium.PremiumManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/**
 * With premium and a Roku chosen: the d-pad and a volume key reach the Roku as ECP key presses (its trackpad: TrackpadTest); Roku has no number pad.
 */
@RunWith(AppTestRunner::class)
class RokuRemoteTest {

    @Test
    fun keysReachTheRoku() {
        PremiumManager.getInstance().updatePremiumStatus(true)
        RokuTv("Roku Ultra", "YN00AB123456").use { roku ->
            val remote = RemoteFlow.rokuRemote(roku)

            val keys = RemoteFlow.page(remote, 0)
            keys.findViewById<View>(R.id.btn_up).performClick()
            // Roku's ECP has no volume key on this remote: it falls through to Select.
            keys.findViewById<View>(R.id.btn_vol_up).performClick()
            waitFor("two key presses") { roku.keys.size == 2 }

            assertEquals(listOf("Select", "Up"), roku.keys.sorted())
            assertEquals(2, remote.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.pager).adapter!!.itemCount)
        }
    }
}
