package fxc.dev.fox_ads.nativeAd

import android.app.Activity
import android.app.Application
import appconfig.AppConfig
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.nativead.NativeAd
import consent.GoogleMobileAdsConsentManager
import fxc.dev.common.premium.PremiumManager
import fxc.dev.fox_ads.extensions.trackNativeAdRevenueOnPaid
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import welrerel.AdManager

/**
 * Native ads: adCount of them preloaded into flow when the SDK starts, and single loads for a
 * screen's own unit.
 */
class NativeAdUtils(
    val adUnitId: String,
    val adCount: Int,
    val application: Application,
    premiumManager: PremiumManager,
    val config: AppConfig,
    val googleMobileAdsConsentManager: GoogleMobileAdsConsentManager,
) : AdManager(premiumManager, config) {

    val settings = Settings()

    private val ads = MutableStateFlow<List<NativeAd>>(emptyList())
    val flow: StateFlow<List<NativeAd>> = ads.asStateFlow()

    val adLoader: AdLoader = AdLoader.Builder(application, adUnitId)
        .forNativeAd { ad ->
            ad.trackNativeAdRevenueOnPaid(config)
            ads.value = ads.value + ad
        }
        .build()

    fun canLoadAds(): Boolean = isFreeUser && googleMobileAdsConsentManager.canRequestAds

    /**
     * Loads one ad of unitId for activity; nothing happens for premium users or without consent.
     */
    fun loadNativeAd(activity: Activity, unitId: String, onLoadStarted: () -> Unit, onLoaded: (NativeAd) -> Unit) {
        if (!canLoadAds()) {
            return
        }
        onLoadStarted()
        AdLoader.Builder(activity, unitId)
            .forNativeAd { ad ->
                ad.trackNativeAdRevenueOnPaid(config)
                onLoaded(ad)
            }
            .build()
            .loadAd(buildAdRequest())
    }

    /**
     * isEnabled false keeps the preload from running.
     */
    class Settings {
        var isEnabled = true
    }
}
