/*
 * Receives Google Mobile Ads interstitial load results and stores the outcome on the owner
 * selected by kind. A loaded ad is saved and wired to paid-revenue tracking, and a failed load
 * clears the saved ad.
 */
package app.ads

import app.logging.LogTree
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import fxc.dev.fox_ads.extensions.trackInterstitialAdRevenueOnPaid
import fxc.dev.fox_ads.interstitlaAd.OpenAppInterstitialAdUtils
import java.util.Date
import welrerel.AdManager

/**
 * Kinds 0 and 1 expect an InterstitialAdUtils owner. Every other kind expects OpenAppInterstitialAdUtils.
 */
class InterstitialLoadCallback(
    val owner: AdManager,
    val kind: Int,
) : InterstitialAdLoadCallback() {

    /**
     * Clearing the field here means the owner holds no ad after a failed request.
     */
    override fun onAdFailedToLoad(p0: LoadAdError) {
        when (kind) {
            0 -> {
                LogTree.error()
                (owner as InterstitialAdUtils).loadedAd = null
            }
            1 -> {
                LogTree.error()
                (owner as InterstitialAdUtils).loadedAd = null
            }
            else -> {
                LogTree.error()
                (owner as OpenAppInterstitialAdUtils).interstitialAd = null
            }
        }
    }

    override fun onAdLoaded(p0: InterstitialAd) {
        when (kind) {
            0 -> {
                LogTree.debug()
                (owner as InterstitialAdUtils).apply {
                    loadedAd = p0
                    // The paid-revenue hook uses the owner's config as its tracker, which is the
                    // same object FullScreenCallback uses for click and impression events in kinds
                    // 0 and 1.
                    p0.trackInterstitialAdRevenueOnPaid(config)
                }
            }
            1 -> {
                LogTree.debug()
                (owner as InterstitialAdUtils).apply {
                    loadedAd = p0
                    p0.trackInterstitialAdRevenueOnPaid(config)
                }
            }
            else -> {
                LogTree.debug()
                (owner as OpenAppInterstitialAdUtils).apply {
                    interstitialAd = p0
                    p0.trackInterstitialAdRevenueOnPaid(trackingManager)
                    // Only the open-app branch records a load time, stored as epoch milliseconds
                    // from Date().time.
                    loadTime = Date().time
                }
            }
        }
    }
}
