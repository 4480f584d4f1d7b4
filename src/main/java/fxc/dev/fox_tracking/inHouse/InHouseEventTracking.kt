package fxc.dev.fox_tracking.inHouse

import app.tracking.AdRevenueTracking
import app.tracking.PurchaseTracking
import timber.log.Timber
import trackers.EventTracker

/**
 * The company's own tracking server at baseUrl; only purchases are reported to it.
 */
class InHouseEventTracking(val baseUrl: String) : EventTracker {

    /**
     * The request itself (logPurchaseEvent over the Retrofit TrackingApi) builds only with
     * kotlinx-serialization, which the build does not have yet, so the purchase is only logged.
     */
    override fun onPurchase(purchaseTracking: PurchaseTracking) {
        Timber.d("In-house purchase event not sent to $baseUrl: ${purchaseTracking.productId}")
    }

    override fun onEmptyEvent() {
    }

    override fun onAdRevenue(adRevenueTracking: AdRevenueTracking) {
    }
}
