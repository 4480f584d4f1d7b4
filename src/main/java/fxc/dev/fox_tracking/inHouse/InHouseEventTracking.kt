package fxc.dev.fox_tracking.inHouse

import app.api.TrackingApi
import app.tracking.AdRevenueTracking
import app.tracking.PurchaseTracking
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber
import trackers.EventTracker

/**
 * The company's own tracking server at baseUrl; only purchases are reported to it. baseUrl is a
 * setting: read when the first purchase is sent.
 */
class InHouseEventTracking(var baseUrl: String) : EventTracker {

    internal val apiService: TrackingApi by lazy(ApiServiceInitializer(this))

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Sent in the background; a failed send is only logged, the purchase itself stands.
     */
    override fun onPurchase(purchaseTracking: PurchaseTracking) {
        scope.launch {
            runCatching { logPurchaseEvent(purchaseTracking) }
                .onFailure { Timber.w(it, "In-house purchase event not sent to $baseUrl") }
        }
    }

    override fun onEmptyEvent() {
    }

    override fun onAdRevenue(adRevenueTracking: AdRevenueTracking) {
    }
}
