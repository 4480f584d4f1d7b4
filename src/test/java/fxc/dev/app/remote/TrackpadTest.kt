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
 * The trackpad: the longer axis picks the direction, each full 200 px adds one more press, and a move of 10 px or less is a tap (OK).
 */
@RunWith(AppTestRunner::class)
class TrackpadTest {

    @Test
    fun swipesAndTapsBecomeKeys() {
        PremiumManager.getInstance().updatePremiumStatus(true)
        RokuTv("Roku Ultra", "YN00AB123456").use { roku ->
            val remote = RemoteFlow.rokuRemote(roku)
            val trackpad = RemoteFlow.page(remote, 1).findViewById<View>(R.id.divider)

            fun keysOf(dx: Float, dy: Float): List<String> {
                roku.keys.clear()
                RemoteFlow.swipe(trackpad, dx, dy)
                Thread.sleep(300)
                waitFor("the keys to settle") { true }
                Thread.sleep(300)
                return roku.keys.toList()
            }

            assertEquals(listOf("Right", "Right", "Right"), keysOf(450f, 100f))
            assertEquals(listOf("Left"), keysOf(-150f, 20f))
            assertEquals(listOf("Down", "Down"), keysOf(30f, 210f))
            assertEquals(listOf("Up"), keysOf(0f, -11f))
            // An even diagonal goes to the vertical axis.
            assertEquals(listOf("Up"), keysOf(-50f, -50f))
            // A tap: OK, which Roku takes as Select.
            assertEquals(listOf("Select"), keysOf(6f, -4f))
        }
    }
}
