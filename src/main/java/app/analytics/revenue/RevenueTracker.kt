/*
 * Sends purchase, ad revenue and bare events to an analytics backend picked by the constructor's
 * mode, behind one EventTracker interface. In mode 0 every callback goes to Adjust, and a purchase
 * produces three records: a revenue event, a Play Store subscription and a second event keyed by
 * the purchase's tracking id. In other modes only purchases are reported, as a Firebase Analytics
 * event, and the shared FirebaseAnalytics instance is created lazily on first use.
 */
package app.analytics.revenue

import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.AdjustPlayStoreSubscription
import com.google.firebase.analytics.FirebaseAnalytics
import firebase.FirebaseHolder
import app.tracking.AdRevenueTracking
import app.tracking.PurchaseTracking
import trackers.EventTracker

// Mode 0 reports to Adjust; any other mode reports purchases to Firebase Analytics.
class RevenueTracker(val mode: Int) : EventTracker {

    private fun logAdRevenue(adRevenueTracking: AdRevenueTracking) {
    }

    private fun clearPending() {
    }

    override fun onPurchase(purchaseTracking: PurchaseTracking) {
        when (mode) {
            0 -> {
                val adjustEvent = AdjustEvent("YOUR_ADJUST_EVENT_TOKEN")
                // The price arrives in micro-units and is divided by 1,000,000.0 to get a decimal
                // amount, so 4,990,000 becomes 4.99.
                val revenue = purchaseTracking.price / 1000000.0
                adjustEvent.setRevenue(revenue, purchaseTracking.currencyCode)
                adjustEvent.setOrderId(purchaseTracking.productId)
                Adjust.trackEvent(adjustEvent)
                val adjustPlayStoreSubscription = AdjustPlayStoreSubscription(
                    (purchaseTracking.price / 1000000).toLong(),
                    purchaseTracking.currencyCode,
                    purchaseTracking.productId,
                    purchaseTracking.orderId,
                    purchaseTracking.signature,
                    purchaseTracking.purchaseToken
                )
                adjustPlayStoreSubscription.setPurchaseTime(purchaseTracking.purchaseTime)
                Adjust.trackPlayStoreSubscription(adjustPlayStoreSubscription)
                // The second event uses the tracking id carried on the purchase itself instead of
                // a fixed token.
                val adjustEvent2 = AdjustEvent(purchaseTracking.adjustTrackingId)
                Adjust.trackEvent(adjustEvent2)
            }

            else -> {
                // Double-checked creation: the outer check skips the lock once the instance
                // exists, and the inner check stops a thread that waited on the lock from creating
                // a second one.
                if (FirebaseHolder.analytics == null) {
                    synchronized(FirebaseHolder.lock) {
                        if (FirebaseHolder.analytics == null) {
                            // getApplicationContext checks that the app was not deleted.
                            val app = FirebaseApp.getInstance()
                            FirebaseHolder.analytics = FirebaseAnalytics.getInstance(app.applicationContext)
                        }
                    }
                }
                val analytics = FirebaseHolder.analytics!!
                val bundle = Bundle()
                bundle.putString("id", purchaseTracking.productId)
                bundle.putString("content_type", purchaseTracking.contentType)
                // This uses the same micro-unit conversion as the Adjust path, so both backends
                // receive the amount in whole currency units.
                bundle.putDouble("price", purchaseTracking.price / 1000000.0)
                bundle.putString("currency", purchaseTracking.currencyCode)
                analytics.logEvent("purchase", bundle)
            }
        }
    }

    override fun onEmptyEvent() {
        when (mode) {
            0 -> Adjust.trackEvent(AdjustEvent(""))
            else -> {
            }
        }
    }

    override fun onAdRevenue(adRevenueTracking: AdRevenueTracking) {
        when (mode) {
            0 -> {
                val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
                // Unlike purchase prices, ad revenue is passed on as given, with no micro-unit
                // division.
                val revenue = adRevenueTracking.revenue
                adjustAdRevenue.setRevenue(revenue, adRevenueTracking.currencyCode)
                adjustAdRevenue.setAdRevenueNetwork(adRevenueTracking.network)
                Adjust.trackAdRevenue(adjustAdRevenue)

                // The same amount is also reported as a plain revenue event, next to the ad
                // revenue record.
                val adjustEvent = AdjustEvent("")
                adjustEvent.setRevenue(revenue, adRevenueTracking.currencyCode)
                Adjust.trackEvent(adjustEvent)
            }

            else -> {
            }
        }
    }
}
