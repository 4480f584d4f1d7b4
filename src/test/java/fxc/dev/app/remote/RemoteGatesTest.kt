package fxc.dev.app.remote

import android.content.Intent
import android.net.ConnectivityManager
import fxc.dev.app.ui.connectdevice.ConnectDeviceActivity
import fxc.dev.app.ui.subscription.SubscriptionActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import tv.brands.RokuTv
import android.view.View
import fxc.dev.app.AppTestRunner
import fxc.dev.app.R
import fxc.dev.app.connect.RemoteFlow
import fxc.dev.app.connect.RemoteFlow.app
import fxc.dev.app.connect.RemoteFlow.idle
import fxc.dev.app.connect.RemoteFlow.waitFor
import fxc.dev.common.premium.PremiumManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The remote's gates, in order: no network shows its message, no TV opens the connect screen, no premium opens the subscription screen; past them the key goes out.
 */
@RunWith(AppTestRunner::class)
class RemoteGatesTest {

    @Test
    fun gatesComeInTheCodesOrder() {
        RokuTv("Roku Ultra", "YN00AB123456").use { roku ->
            val remote = RemoteFlow.openRemote().get()
            val up = RemoteFlow.page(remote, 0).findViewById<View>(R.id.btn_up)
            fun started(): Intent? = shadowOf(app).nextStartedActivity

            // Offline: the message, nothing opens.
            val cm = app.getSystemService(ConnectivityManager::class.java)
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, null)
            up.performClick()
            idle()
            assertEquals(app.getString(R.string.network_unavailable), ShadowToast.getTextOfLatestToast())
            assertEquals(null, started())

            // Online, no TV: the connect screen.
            RemoteFlow.online()
            up.performClick()
            idle()
            assertEquals(ConnectDeviceActivity::class.java.name, started()!!.component!!.className)

            // A TV, no premium: the subscription screen, and the TV gets nothing.
            RemoteFlow.chooseRoku(roku)
            up.performClick()
            idle()
            assertEquals(SubscriptionActivity::class.java.name, started()!!.component!!.className)

            // With premium the key reaches the TV.
            PremiumManager.getInstance().updatePremiumStatus(true)
            up.performClick()
            waitFor("the key at the TV") { roku.keys == listOf("Up") }
            Thread.sleep(200)
            assertEquals(listOf("Up"), roku.keys)
        }
    }
}
