package fxc.dev.app.tracking

import android.os.Looper
import appconfig.AppConfig
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.AdjustPlayStoreSubscription
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.ResponseInfo
import com.google.firebase.analytics.FirebaseAnalytics
import fxc.dev.app.AppTestRunner
import fxc.dev.app.R
import fxc.dev.app.billing.PlayStore
import fxc.dev.fox_tracking.inHouse.InHouseEventTracking
import inhouse.InHouseServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import revenue.PaidEventTracker

@RunWith(AppTestRunner::class)
class TrackingTest {

    @Test
    fun aPurchaseReachesAdjustFirebaseAndTheInHouseServerAndAdRevenueReachesAdjust() {
        val app = RuntimeEnvironment.getApplication()
        val year = app.getString(R.string.iap_product_year)
        val analytics = FirebaseAnalytics.getInstance(app)
        InHouseServer(30_000).use { server ->
            AppConfig.getInstance().analyticsServices.filterIsInstance<InHouseEventTracking>().single().baseUrl = server.baseUrl()
            PlayStore.installWithProducts(app)
            // First open went to Adjust at start; only what follows counts here.
            Adjust.tracked.clear()

            // The test's own purchase of the yearly plan, through the listener the billing client calls.
            PlayStore.purchased(year, "year-token")
            PlayStore.waitUntil { server.received.isNotEmpty() && analytics.logged.isNotEmpty() }

            // Adjust (tracker 0): the revenue event, the Play Store subscription, then the product's own event.
            val (revenue, subscription, productEvent) = Adjust.tracked.toList()
            assertEquals(19.99, (revenue as AdjustEvent).revenue!!, 0.0001)
            assertEquals("USD", revenue.currency)
            assertEquals("year-token", (subscription as AdjustPlayStoreSubscription).purchaseToken)
            assertEquals(year, subscription.sku)
            assertEquals("nydzsd", (productEvent as AdjustEvent).eventToken)
            // Firebase Analytics (tracker 1): one purchase event.
            val (name, params) = analytics.logged.single().let { it.first to it.second }
            assertEquals("purchase", name)
            assertEquals(year, params.getString("id"))
            assertEquals(19.99, params.getDouble("price"), 0.0001)
            assertEquals("subs", params.getString("content_type"))
            // The in-house server: the purchase event with its period.
            val posted = server.received.single()
            assertEquals("/purchase-event", posted.path)
            assertEquals("{\"periods\":\"yearly\"}", posted.body)
        }

        // An ad's paid event, as the listener the ad utilities set reports it: ad revenue to Adjust only.
        Adjust.tracked.clear()
        PaidEventTracker(ResponseInfo("AppLovinMediationAdapter"), AppConfig.getInstance())
            .onPaidEvent(AdValue(2_500, "USD"))
        shadowOf(Looper.getMainLooper()).idle()
        val (adRevenue, event) = Adjust.tracked.toList()
        assertEquals(0.0025, (adRevenue as AdjustAdRevenue).revenue!!, 1e-9)
        assertEquals("AppLovinMediationAdapter", adRevenue.adRevenueNetwork)
        assertEquals(0.0025, (event as AdjustEvent).revenue!!, 1e-9)
        assertTrue(analytics.logged.size == 1)
    }
}
