package fxc.dev.app.billing

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.net.ConnectivityManager
import android.os.Looper
import billing.BillingProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import fxc.dev.app.R
import org.robolectric.Shadows.shadowOf
import playstore.PlayStoreService

/**
 * Puts the Play Store stand-in where Play Billing looks for the store on a device, with the store's
 * details of the app's three subscriptions (the weekly one opens with a three-day free trial).
 */
object PlayStore {

    private fun install(app: Application): PlayStoreService {
        val details = mapOf(
            app.getString(R.string.iap_product_week) to subscription(app.getString(R.string.iap_product_week), "P1W", 1_990_000, "$1.99", trialDays = 3),
            app.getString(R.string.iap_product_month) to subscription(app.getString(R.string.iap_product_month), "P1M", 4_990_000, "$4.99"),
            app.getString(R.string.iap_product_year) to subscription(app.getString(R.string.iap_product_year), "P1Y", 19_990_000, "$19.99"),
        )
        val store = PlayStoreService(app, details)
        val component = ComponentName(PlayStoreService.PACKAGE, "InAppBillingService")
        val resolve = ResolveInfo().apply {
            serviceInfo = ServiceInfo().apply { packageName = component.packageName; name = component.className }
        }
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(PlayStoreService.BIND_ACTION).setPackage(PlayStoreService.PACKAGE), resolve
        )
        shadowOf(app).setComponentNameAndServiceForBindService(component, store)
        return store
    }

    private fun subscription(id: String, period: String, micros: Long, price: String, trialDays: Int = 0): String {
        val trial = if (trialDays > 0) """{"billingPeriod":"P${trialDays}D","priceAmountMicros":0,"priceCurrencyCode":"USD","formattedPrice":"Free","recurrenceMode":2,"billingCycleCount":1},""" else ""
        return """{"productId":"$id","type":"subs","title":"$id (TV Cast)","name":"$id","description":"All features, $period",""" +
            """"skuDetailsToken":"token-$id","subscriptionOfferDetails":[{"basePlanId":"base","offerIdToken":"offer-$id","offerTags":[],""" +
            """"pricingPhases":[$trial{"billingPeriod":"$period","priceAmountMicros":$micros,"priceCurrencyCode":"USD","formattedPrice":"$price","recurrenceMode":1}]}]}"""
    }

    /** The store installed and the network up, until the three products are published and the purchases queried. */
    fun installWithProducts(app: Application): PlayStoreService {
        val store = install(app)
        val manager = BillingProvider.getBillingManager()
        networkComesUp(app) {
            manager.observableProducts.value.size == 3 && store.queriedPurchaseTypes.containsAll(listOf("inapp", "subs"))
        }
        return store
    }

    /**
     * Android tells the app's network callbacks that the network is up, as it does on a device once
     * they register (Robolectric does not), until done; the billing manager connects on it. Its
     * watchers register from its IO scope, so each new one is told as it comes.
     */
    private fun networkComesUp(app: Application, done: () -> Boolean) {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val told = HashSet<ConnectivityManager.NetworkCallback>()
        waitUntil {
            shadowOf(connectivity).networkCallbacks.filter { told.add(it) }
                .forEach { it.onAvailable(connectivity.activeNetwork!!) }
            done()
        }
    }

    /** The store's answer to a purchase flow: this new purchase, through the listener the billing client calls. */
    fun purchased(productId: String, token: String) = BillingProvider.getBillingManager().onPurchasesUpdated(
        BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
        listOf(Purchase(
            """{"orderId":"GPA.$token","packageName":"fxc.dev.app","productId":"$productId","purchaseTime":1,""" +
                """"purchaseState":0,"purchaseToken":"$token","acknowledged":false,"autoRenewing":true}""",
            "signature"
        ))
    )

    /** The manager works on its IO scope and posts to the main thread; gives it up to 30 s. */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
