package appconfig

import app.tracking.AdRevenueTracking
import trackers.EventTracker

/**
 * The tracking hub: every event goes to each registered analytics service, in registration order.
 */
class AppConfig private constructor() {

    var adjustTokenConstants: IAdjustTokenConstants? = null

    val analyticsServices = ArrayList<EventTracker>()

    fun trackFirstOpen() {
        analyticsServices.forEach { it.onEmptyEvent() }
    }

    /**
     * An ad click or impression.
     */
    fun trackEvent() {
        analyticsServices.forEach { it.onEmptyEvent() }
    }

    fun trackAdRevenue(adRevenueTracking: AdRevenueTracking) {
        analyticsServices.forEach { it.onAdRevenue(adRevenueTracking) }
    }

    companion object {
        private val lazyInstance by lazy { AppConfig() }

        @JvmStatic
        fun getInstance(): AppConfig = lazyInstance
    }
}
