package app.ads

import android.app.Activity
import android.app.Application
import appconfig.AppConfig
import com.google.android.gms.ads.interstitial.InterstitialAd
import consent.GoogleMobileAdsConsentManager
import fxc.dev.common.premium.PremiumManager
import fxc.dev.fox_ads.AdsManager
import welrerel.AdManager

/**
 * Loads and shows one interstitial at a time. kind 0 is the in-app interstitial, 1 the splash one;
 * it picks the callbacks' role.
 */
class InterstitialAdUtils(
    val adUnitId: String,
    val application: Application,
    val adsManager: AdsManager,
    premiumManager: PremiumManager,
    val config: AppConfig,
    val googleMobileAdsConsentManager: GoogleMobileAdsConsentManager,
    val kind: Int,
) : AdManager(premiumManager, config) {

    var loadedAd: InterstitialAd? = null
    var isAdShowing = false

    /**
     * Premium users and missing consent skip the request; a held ad is kept until shown.
     */
    fun loadAd() {
        if (!isFreeUser || !googleMobileAdsConsentManager.canRequestAds || loadedAd != null) {
            return
        }
        InterstitialAd.load(application, adUnitId, buildAdRequest(), InterstitialLoadCallback(this, kind))
    }

    /**
     * Shows the loaded ad over activity. onNext runs when the ad is closed or fails to show, and at
     * once when there is no ad to show.
     */
    fun showAd(activity: Activity, onShown: () -> Unit, onNext: () -> Unit) {
        val ad = loadedAd
        if (ad == null || !isFreeUser || isAdShowing || adsManager.adShowing.get()) {
            onNext()
            return
        }
        ad.fullScreenContentCallback = if (kind == 0) {
            FullScreenCallback(this, { _: Boolean -> onNext() }, onShown)
        } else {
            FullScreenCallback(this, onNext, onShown, kind)
        }
        isAdShowing = true
        adsManager.setAdShowing(true)
        ad.show(activity)
    }

    /**
     * Shows the loaded ad if the activity can still host it; otherwise goes straight on.
     */
    fun checkForActivity(context: Activity, onNextAction: () -> Unit, onAdsShowed: () -> Unit) {
        if (context.isFinishing || context.isDestroyed) {
            onNextAction()
            return
        }
        showAd(context, onAdsShowed, onNextAction)
    }
}
