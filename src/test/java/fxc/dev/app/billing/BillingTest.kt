package fxc.dev.app.billing

import android.os.Looper
import billing.BillingProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import fxc.dev.app.AppTestRunner
import fxc.dev.app.R
import fxc.dev.common.premium.PremiumManager
import fxc.dev.common.premium.PremiumPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class BillingTest {

    @Test
    fun appStaysUnpaidWithoutThePlayStoreAndAPurchaseFromTheListenerUnlocksIt() {
        val app = RuntimeEnvironment.getApplication()
        val manager = BillingProvider.getBillingManager()
        shadowOf(Looper.getMainLooper()).idle()

        // MainApplication hands the manager the app's three products and connects.
        assertEquals(
            listOf(app.getString(R.string.iap_product_week), app.getString(R.string.iap_product_month), app.getString(R.string.iap_product_year)),
            manager.products.map { it.productId }
        )
        // No Play Store runs here: the client does not get ready, nothing is published, the app is unpaid.
        assertFalse(manager.billingClient!!.isReady)
        assertTrue(manager.observableProducts.value.isEmpty())
        assertFalse(PremiumManager.getInstance().isPremium())

        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        // A new purchase must be acknowledged first; with no store to acknowledge it the app stays unpaid.
        manager.onPurchasesUpdated(ok, listOf(purchase(acknowledged = false)))
        waitUntil { false }
        assertFalse(PremiumManager.getInstance().isPremium())
        assertFalse(PremiumManager.getInstance().hasPurchased.value)

        // The test's own acknowledged purchase, through the listener the billing client calls.
        manager.onPurchasesUpdated(ok, listOf(purchase(acknowledged = true)))
        waitUntil { PremiumManager.getInstance().hasPurchased.value }
        assertTrue(PremiumPrefs.isSubscribed)
        assertTrue(PremiumManager.getInstance().isPremium())
    }

    private fun purchase(acknowledged: Boolean) = Purchase(
        """{"orderId":"GPA.1","packageName":"fxc.dev.app","productId":"tvcast.sub.week","purchaseTime":1,""" +
            """"purchaseState":0,"purchaseToken":"token-$acknowledged","acknowledged":$acknowledged,"autoRenewing":true}""",
        "signature"
    )

    /** The manager handles purchases on its IO scope and posts to the main thread; gives it up to 3 s. */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 3000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
