/*
 * Extension functions attach a PaidEventTracker, built from the ad's current response info and the
 * given AppConfig, as the paid-event listener on banner, interstitial and native ads.
 */
package fxc.dev.fox_ads.extensions

import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import revenue.PaidEventTracker
import appconfig.AppConfig

fun AdView.trackAdViewRevenueOnPaid(trackingManager: AppConfig) {
    setOnPaidEventListener(PaidEventTracker(responseInfo, trackingManager))
}

fun InterstitialAd.trackInterstitialAdRevenueOnPaid(trackingManager: AppConfig) {
    // The interstitial exposes its listener as a Kotlin property, so it is assigned here rather
    // than passed to a setter call.
    onPaidEventListener = PaidEventTracker(responseInfo, trackingManager)
}

fun NativeAd.trackNativeAdRevenueOnPaid(trackingManager: AppConfig) {
    setOnPaidEventListener(
        PaidEventTracker(responseInfo, trackingManager)
    )
}
