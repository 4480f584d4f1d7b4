/*
 * Checks two returns from the paywall. With a lapsed purchase, a cancelled paywall closes the
 * media list without casting. A paid result from a paywall opened in the hub plays the chosen
 * recent item. The first cast, made while premium, puts the photo into the hub's recent list,
 * which the second half relies on.
 */
package fxc.dev.app.localcast

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import fxc.dev.app.AppTestRunner
import fxc.dev.app.R
import fxc.dev.app.localcast.LocalCast.addMedia
import fxc.dev.app.localcast.LocalCast.app
import fxc.dev.app.localcast.LocalCast.connect
import fxc.dev.app.localcast.LocalCast.idle
import fxc.dev.app.localcast.LocalCast.itemAt
import fxc.dev.app.localcast.LocalCast.openMedia
import fxc.dev.app.localcast.LocalCast.waitFor
import fxc.dev.app.localcast.LocalCast.wifiOnThisMachine
import fxc.dev.app.ui.localcast.LocalCastActivity
import fxc.dev.app.ui.subscription.SubscriptionActivity
import fxc.dev.common.premium.PremiumManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(AppTestRunner::class)
class PaywallReturnTest : LivingRoomTvTest() {
    @Test
    fun leavingThePaywallClosesTheListAndAPurchaseInTheHubPlaysTheChosenItem() {
        // Wi-Fi is put on loopback first, so the cast URLs point at 127.0.0.1.
        wifiOnThisMachine()
        connect(tv)
        PremiumManager.getInstance().updatePremiumStatus(true)
        val photo = addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "beach.jpg", "image/jpeg", byteArrayOf(1, 2, 3), 1_765_000_000L)
        val screen = openMedia("IMAGE")
        val list = screen.binding.recycler
        waitFor("the photo list") { list.adapter?.itemCount == 1 }
        list.itemAt(0).findViewById<View>(R.id.view_click).performClick()
        // This first cast also leaves the one item that the hub's recent list shows later.
        waitFor("the photo on the TV") { tv.media.size == 1 }

        // The purchase has lapsed: a tap opens the paywall, and coming back unpaid closes the list.
        PremiumManager.getInstance().updatePremiumStatus(false)
        list.itemAt(0).findViewById<View>(R.id.view_click).performClick()
        val paywall = shadowOf(app).nextStartedActivity
        assertEquals(SubscriptionActivity::class.java.name, paywall.component!!.className)
        // RESULT_CANCELED is the user leaving the paywall without paying.
        shadowOf(screen).receiveResult(paywall, Activity.RESULT_CANCELED, Intent())
        idle()
        assertTrue(screen.isFinishing)
        // Still one: the tap that hit the paywall sent nothing to the TV.
        assertEquals(1, tv.media.size)

        // In the hub, a recent item behind the paywall plays once the paywall comes back paid.
        val hub = Robolectric.buildActivity(LocalCastActivity::class.java).setup().get()
        waitFor("the recent list") { hub.binding.recycler.adapter?.itemCount == 1 }
        hub.binding.recycler.itemAt(0).performClick()
        val hubPaywall = shadowOf(app).nextStartedActivity
        assertEquals(SubscriptionActivity::class.java.name, hubPaywall.component!!.className)
        // RESULT_OK is a paid return; the hub then casts the item whose tap opened the paywall.
        shadowOf(hub).receiveResult(hubPaywall, Activity.RESULT_OK, Intent())
        waitFor("the photo on the TV again") { tv.media.size == 2 }
        // The second URL has the same port and file name as the first cast; beach.jpg needs no
        // escaping.
        assertEquals("http://127.0.0.1:8585/${File(photo).name}", tv.media[1])
    }
}
