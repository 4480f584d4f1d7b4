package fxc.dev.app.ui.subscription

import android.app.Activity
import android.os.Looper
import billing.BillingProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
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
        val store = PlayStore.installWithProducts(app)
        val manager = BillingProvider.getBillingManager()

        val activity = Robolectric.buildActivity(FreeTrialActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = activity.getBindingHolder(null) as FreeTrialBinding
        // The weekly plan (first) opens with three free days.
        assertEquals("Free for 3 days, then", binding.priceText.text.toString())
        assertEquals("4 days free", binding.trialDaysText.text.toString())
        assertTrue(binding.periodText.text.isNotEmpty())

        binding.subscribeButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(app.getString(R.string.iap_product_week)), store.buyRequests.toList())
        assertFalse(activity.isFinishing)

        manager.onPurchasesUpdated(
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
            listOf(Purchase(
                """{"orderId":"GPA.4","packageName":"fxc.dev.app","productId":"${app.getString(R.string.iap_product_week)}",""" +
                    """"purchaseTime":4,"purchaseState":0,"purchaseToken":"trial-token","acknowledged":false,"autoRenewing":true}""",
                "signature"
            ))
        )
        PlayStore.waitUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
