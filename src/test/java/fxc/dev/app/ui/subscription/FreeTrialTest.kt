/*
 * Opens FreeTrialActivity over PlayStore's product set and checks the trial texts shown for the
 * weekly plan. It then checks that subscribing asks the store to buy that plan, leaving the screen
 * open. A purchase delivered through PlayStore finally closes the screen with RESULT_OK.
 */
package fxc.dev.app.ui.subscription

import android.app.Activity
import android.os.Looper
import fxc.dev.app.AppTestRunner
import fxc.dev.app.R
import fxc.dev.app.billing.PlayStore
import fxc.dev.app.ui.subscription.freetrial.FreeTrialActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ui.ads.views.FreeTrialBinding

@RunWith(AppTestRunner::class)
class FreeTrialTest {

    @Test
    fun trialScreenShowsTheFirstProductsTrialBuysItAndClosesOnAPurchase() {
        val app = RuntimeEnvironment.getApplication()
        // The store is installed before the activity starts, so the screen can load its products.
        // buyRequests then records each product a purchase flow was launched for.
        val store = PlayStore.installWithProducts(app)

        val activity = Robolectric.buildActivity(FreeTrialActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // getBindingHolder(null) gives the screen's binding, which is cast to FreeTrialBinding to
        // reach its views.
        val binding = activity.getBindingHolder(null) as FreeTrialBinding
        // The weekly plan (first) opens with three free days.
        assertEquals("Free for 3 days, then", binding.priceText.text.toString())
        assertEquals("4 days free", binding.trialDaysText.text.toString())
        assertTrue(binding.periodText.text.isNotEmpty())

        binding.subscribeButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // There is exactly one request, for the weekly product.
        assertEquals(listOf(app.getString(R.string.iap_product_week)), store.buyRequests.toList())
        // Launching the purchase flow alone does not close the screen; only a purchase does.
        assertFalse(activity.isFinishing)

        PlayStore.purchased(app.getString(R.string.iap_product_week), "trial-token")
        // purchased reports the purchase to the app's listener, and waitUntil polls until the
        // activity finishes, after which its result code is read.
        PlayStore.waitUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
