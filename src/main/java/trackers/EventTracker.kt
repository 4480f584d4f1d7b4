package trackers

import app.tracking.AdRevenueTracking
import app.tracking.PurchaseTracking

/**
 * One analytics service of AppConfig.analyticsServices; each reports the events to its own backend.
 */
interface EventTracker {
    fun onPurchase(purchaseTracking: PurchaseTracking)

    fun onEmptyEvent()

    fun onAdRevenue(adRevenueTracking: AdRevenueTracking)
}
