package fxc.dev.app.billing

import billing.BillingProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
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
        val store = PlayStore.install(app)
        val manager = BillingProvider.getBillingManager()
        val week = app.getString(R.string.iap_product_week)
        val month = app.getString(R.string.iap_product_month)
        val year = app.getString(R.string.iap_product_year)

        // The app connects when the network comes up; the store now answers. The purchases are queried
        // right after the products are published.
        PlayStore.networkComesUp(app) {
            manager.observableProducts.value.size == 3 && store.queriedPurchaseTypes.containsAll(listOf("inapp", "subs"))
        }
        assertTrue(manager.billingClient!!.isReady)
        assertEquals(setOf(week, month, year), store.queriedProducts.toSet())
        assertTrue(store.queriedPurchaseTypes.containsAll(listOf("inapp", "subs")))
        // Published cheapest first, each with its store details.
        assertEquals(listOf(week, month, year), manager.observableProducts.value.map { it.productId })
        assertEquals(3, manager.observableProducts.value[0].getTrialDays())
        // The store owns no purchase: the app stays unpaid.
        assertFalse(PremiumManager.getInstance().isPremium())

        // The test's own purchase, through the listener the billing client calls.
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        manager.onPurchasesUpdated(ok, listOf(Purchase(
            """{"orderId":"GPA.2","packageName":"fxc.dev.app","productId":"$week","purchaseTime":2,""" +
                """"purchaseState":0,"purchaseToken":"new-token","acknowledged":false,"autoRenewing":true}""",
            "signature"
        )))
        PlayStore.waitUntil { PremiumManager.getInstance().hasPurchased.value }
        assertEquals(listOf("new-token"), store.acknowledgedTokens.toList())
        assertTrue(PremiumManager.getInstance().isPremium())
    }
}
