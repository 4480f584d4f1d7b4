package revenue

import app.tracking.AdRevenueTracking
import appconfig.AppConfig
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo

/**
 * Reports an ad's paid event as ad revenue; the network is the one that served the ad.
 */
class PaidEventTracker(
    private val responseInfo: ResponseInfo?,
    private val trackingManager: AppConfig,
) : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        val network = responseInfo?.mediationAdapterClassName ?: ""
        // valueMicros is in millionths of the currency unit.
        trackingManager.trackAdRevenue(
            AdRevenueTracking(adValue.valueMicros / 1_000_000.0, adValue.currencyCode, network)
        )
    }
}
