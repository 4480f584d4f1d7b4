/*
 * Forwards Google Mobile Ads full-screen events to one of two owner types, chosen by kind: kinds 0
 * and 1 cast the owner to InterstitialAdUtils, and any other kind casts it to
 * OpenAppInterstitialAdUtils. Clicks and impressions refresh the owner's token state and send a
 * tracking event. Showing an ad sets the owner's showing flag. Dismissal and failure clear the
 * held ad, reset the showing flags on the owner and its adsManager, call onDismissed and then call
 * loadAd. The two callback fields are stored untyped and cast back at each use, so their function
 * shape must match the kind.
 */
package app.ads

import app.logging.LogTree
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import fxc.dev.fox_ads.interstitlaAd.OpenAppInterstitialAdUtils
import welrerel.AdManager

@Suppress("UNCHECKED_CAST")
class FullScreenCallback : FullScreenContentCallback {
    val kind: Int
    val owner: AdManager
    /**
     * Kind 0 casts this to (Boolean) -> Unit and passes true after a dismissal and false after a
     * failed show; other kinds cast it to () -> Unit.
     */
    val onDismissed: Function<*>
    /**
     * Invoked only from onAdShowedFullScreenContent, and only when kind is 0.
     */
    val onShown: Function<*>

    constructor(owner: AdManager, onDismissed: () -> Unit, onShown: () -> Unit, kind: Int) : super() {
        this.kind = kind
        this.owner = owner
        this.onDismissed = onDismissed
        this.onShown = onShown
    }

    /**
     * Always produces kind 0, pairing the InterstitialAdUtils owner with the Boolean dismissal
     * callback that this branch expects.
     */
    constructor(owner: InterstitialAdUtils, onDismissed: (Boolean) -> Unit, onShown: () -> Unit) : super() {
        this.kind = 0
        this.owner = owner
        this.onDismissed = onDismissed
        this.onShown = onShown
    }

    override fun onAdClicked() {
        when (kind) {
            0 -> {
                super.onAdClicked()
                (owner as InterstitialAdUtils).apply {
                    // config is read before checkTokenConstants runs, so the event goes to the tracker that
                    // was current when the click arrived.
                    val tracker = config
                    checkTokenConstants()
                    tracker.trackEvent()
                }
            }
            1 -> {
                super.onAdClicked()
                (owner as InterstitialAdUtils).apply {
                    // Unlike kind 0, config is read after checkTokenConstants, so the event goes
                    // to whatever tracker config holds once that call returns.
                    checkTokenConstants()
                    config.trackEvent()
                }
            }
            else -> {
                super.onAdClicked()
                (owner as OpenAppInterstitialAdUtils).apply {
                    checkTokenConstants()
                    trackingManager.trackEvent()
                }
            }
        }
    }

    override fun onAdDismissedFullScreenContent() {
        when (kind) {
            0 -> {
                LogTree.debug()
                (owner as InterstitialAdUtils).apply {
                    // The ad reference and both showing flags are cleared before onDismissed runs,
                    // so the callback sees no ad showing; loadAd is called last to request a
                    // replacement.
                    loadedAd = null
                    isAdShowing = false
                    adsManager.apply {
                        setAdShowing(false)
                        lastAdShownTime = System.currentTimeMillis()
                    }
                    (onDismissed as (Boolean) -> Unit).invoke(true)
                    loadAd()
                }
            }
            1 -> {
                LogTree.debug()
                (owner as InterstitialAdUtils).apply {
                    loadedAd = null
                    isAdShowing = false
                    adsManager.apply {
                        setAdShowing(false)
                        lastAdShownTime = System.currentTimeMillis()
                    }
                    (onDismissed as () -> Unit).invoke()
                    loadAd()
                }
            }
            else -> {
                LogTree.debug()
                (owner as OpenAppInterstitialAdUtils).apply {
                    // The open-app owner uses its own field names, interstitialAd and
                    // isAdDisplayed, but follows the same reset order as kinds 0 and 1.
                    interstitialAd = null
                    isAdDisplayed = false
                    adsManager.apply {
                        setAdShowing(false)
                        lastAdShownTime = System.currentTimeMillis()
                    }
                    (onDismissed as () -> Unit).invoke()
                    loadAd()
                }
            }
        }
    }

    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
        when (kind) {
            0 -> {
                LogTree.error()
                (owner as InterstitialAdUtils).apply {
                    loadedAd = null
                    isAdShowing = false
                    // Unlike dismissal, a failed show does not update lastAdShownTime, so the
                    // previous value stays in place.
                    adsManager.setAdShowing(false)
                    (onDismissed as (Boolean) -> Unit).invoke(false)
                    loadAd()
                }
            }
            1 -> {
                LogTree.error()
                (owner as InterstitialAdUtils).apply {
                    loadedAd = null
                    isAdShowing = false
                    adsManager.setAdShowing(false)
                    (onDismissed as () -> Unit).invoke()
                    loadAd()
                }
            }
            else -> {
                LogTree.error()
                (owner as OpenAppInterstitialAdUtils).apply {
                    interstitialAd = null
                    isAdDisplayed = false
                    adsManager.setAdShowing(false)
                    (onDismissed as () -> Unit).invoke()
                    loadAd()
                }
            }
        }
    }

    override fun onAdImpression() {
        when (kind) {
            0 -> {
                super.onAdImpression()
                (owner as InterstitialAdUtils).apply {
                    // As with clicks, kinds 0 and 1 differ only in whether config is read before
                    // or after checkTokenConstants.
                    val tracker = config
                    checkTokenConstants()
                    tracker.trackEvent()
                }
            }
            1 -> {
                super.onAdImpression()
                (owner as InterstitialAdUtils).apply {
                    checkTokenConstants()
                    config.trackEvent()
                }
            }
            else -> {
                super.onAdImpression()
                (owner as OpenAppInterstitialAdUtils).apply {
                    checkTokenConstants()
                    trackingManager.trackEvent()
                }
            }
        }
    }

    /**
     * Only marks the owner as showing; the held ad and the adsManager flag are left for the
     * dismissal and failure handlers to reset.
     */
    override fun onAdShowedFullScreenContent() {
        when (kind) {
            0 -> {
                LogTree.debug()
                (owner as InterstitialAdUtils).isAdShowing = true
                (onShown as () -> Unit).invoke()
            }
            1 -> {
                LogTree.debug()
                (owner as InterstitialAdUtils).isAdShowing = true
            }
            else -> {
                LogTree.debug()
                (owner as OpenAppInterstitialAdUtils).isAdDisplayed = true
            }
        }
    }
}
