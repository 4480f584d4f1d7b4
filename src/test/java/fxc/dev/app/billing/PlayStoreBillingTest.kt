package fxc.dev.app.billing

import billing.BillingProvider
import fxc.dev.app.AppTestRunner
import fxc.dev.app.R
import fxc.dev.common.premium.PremiumManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class PlayStoreBillingTest {

    @Test
    fun onConnectProductsArePublishedAndANewPurchaseIsAcknowledged() {
        val app = RuntimeEnvironment.getApplication()
        // The app connects when the network comes up; the store now answers. The purchases are queried
        // right after the products are published.
        val store = PlayStore.installWithProducts(app)
        val manager = BillingProvider.getBillingManager()
        val week = app.getString(R.string.iap_product_week)
        val month = app.getString(R.string.iap_product_month)
        val year = app.getString(R.string.iap_product_year)
        assertTrue(manager.billingClient!!.isReady)
        assertEquals(setOf(week, month, year), store.queriedProducts.toSet())
        assertTrue(store.queriedPurchaseTypes.containsAll(listOf("inapp", "subs")))
        // Published cheapest first, each with its store details.
        assertEquals(listOf(week, month, year), manager.observableProducts.value.map { it.productId })
        assertEquals(3, manager.observableProducts.value[0].getTrialDays())
        // The store owns no purchase: the app stays unpaid.
        assertFalse(PremiumManager.getInstance().isPremium())

        // The test's own purchase, through the listener the billing client calls.
        PlayStore.purchased(week, "new-token")
        PlayStore.waitUntil { PremiumManager.getInstance().hasPurchased.value }
        assertEquals(listOf("new-token"), store.acknowledgedTokens.toList())
        assertTrue(PremiumManager.getInstance().isPremium())
    }
}
