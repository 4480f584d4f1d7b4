package fxc.dev.app.ui.subscription

import android.app.Activity
import android.os.Looper
import android.view.View
import com.android.billingclient.api.ProxyBillingActivity
import fxc.dev.app.AppTestRunner
import fxc.dev.app.R
import fxc.dev.app.billing.PlayStore
import fxc.dev.app.domain.model.device.GeneralDevice
import fxc.dev.app.ui.remotetv.RemoteTVActivity
import fxc.dev.app.utils.AppPref
import fxc.dev.app.utils.remote.TvBrand
import fxc.dev.common.premium.PremiumManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AppTestRunner::class)
class SubscriptionTest {

    @Test
    fun paywallListsThePlansAndClosesWithOkOnAPurchase() {
        val app = RuntimeEnvironment.getApplication()
        val store = PlayStore.installWithProducts(app)

        // The user reaches the paywall from the remote: unpaid, a key press opens it instead of reaching the TV.
        AppPref.generalDevice = GeneralDevice("127.0.0.1", "Living Room TV", TvBrand.LG)
        val remote = Robolectric.buildActivity(RemoteTVActivity::class.java).setup().get()
        remote.binding.actionButton4.performClick()
        val paywall = shadowOf(remote).nextStartedActivity
        assertEquals(SubscriptionActivity::class.java.name, paywall.component!!.className)

        val controller = Robolectric.buildActivity(SubscriptionActivity::class.java, paywall).setup()
        val activity = controller.get()
        val binding = activity.binding
        shadowOf(Looper.getMainLooper()).idle()
        // The three plans the remote plan flags allow (all, by the app's defaults), cheapest first.
        assertEquals(3, binding.productList.adapter!!.itemCount)
        assertEquals(3, binding.pager.adapter!!.itemCount)
        assertEquals(View.GONE, binding.closeButton.visibility)

        // After 3 s the close button shows, the banner turns a page and the countdown runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100))
        assertEquals(View.VISIBLE, binding.closeButton.visibility)
        assertEquals(1, binding.pager.currentItem)
        // The countdown starts from a full day on the wall clock, so it shows 24 or, a second on, 23 hours.
        assertTrue(binding.hoursText.text.toString() in setOf("23", "24"))

        // Buy launches Play's purchase flow for the selected (first) plan.
        binding.purchaseContainer.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(app.getString(R.string.iap_product_week)), store.buyRequests.toList())
        assertEquals(ProxyBillingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Without a purchase the screen stays and the app stays unpaid.
        assertFalse(activity.isFinishing)
        assertFalse(PremiumManager.getInstance().isPremium())

        // The purchase arrives through the listener the billing client calls.
        PlayStore.purchased(app.getString(R.string.iap_product_week), "paywall-token")
        PlayStore.waitUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(PremiumManager.getInstance().isPremium())

        // Premium now: the remote's key press passes the gate (no paywall opens).
        remote.binding.actionButton4.performClick()
        assertNull(shadowOf(remote).nextStartedActivity)
    }
}
