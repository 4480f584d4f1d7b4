/*
 * Watches the whole process coming to the foreground and, when an interstitial is loaded and
 * fresh, launches WelcomeBackActivity over the current activity. Construction registers an
 * activity lifecycle tracker and a process lifecycle observer, so no further setup call is needed.
 * onStart reads shared state from AdsManager (the adShowing flag, lastAdShownTime and both delays)
 * and stops at the first failed check. A missing or stale ad triggers loadAd instead of a launch.
 */
package fxc.dev.fox_ads.interstitlaAd

import logging.LoggerHolder
import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import welrerel.AdManager
import app.ads.InterstitialLoadCallback
import duration.DurationUtils
import app.transport.ProcessorUtils
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.messaging.i_2
import fxc.dev.common.premium.PremiumManager
import fxc.dev.fox_ads.AdsManager
import fxc.dev.fox_ads.appOpenAd.WelcomeBackActivity
import consent.GoogleMobileAdsConsentManager
import appconfig.AppConfig

class OpenAppInterstitialAdUtils(
    val interstitialAdId: String,
    val application: Application,
    val adsManager: AdsManager,
    premiumManager: PremiumManager,
    val trackingManager: AppConfig,
    val googleMobileAdsConsentManager: GoogleMobileAdsConsentManager,
    val excludedActivities: List<Class<*>>
) : AdManager(premiumManager, trackingManager), DefaultLifecycleObserver {

    /**
     * Starts at zero, so until it is set any ad counts as expired.
     */
    var loadTime: Long = 0
    var isAdDisplayed: Boolean = false
    var interstitialAd: InterstitialAd? = null
    /**
     * Registered for activity callbacks in init; onStart reads its c field as the foreground
     * activity.
     */
    val activityTracker: i_2 = i_2(1)

    init {
        application.registerActivityLifecycleCallbacks(activityTracker)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Sends no request for paying users or without ad consent.
     */
    fun loadAd() {
        if (isFreeUser.not()) {
            LoggerHolder.logDebug()
            return
        }
        if (googleMobileAdsConsentManager.canRequestAds.not()) {
            LoggerHolder.logDebug()
            return
        }
        InterstitialAd.load(
            application,
            interstitialAdId,
            buildAdRequest(),
            InterstitialLoadCallback(this, 2)
        )
    }

    override fun onStart(owner: LifecycleOwner) {
        LoggerHolder.logDebug()
        if (isAdDisplayed) {
            LoggerHolder.logDebug()
            return
        }
        if (adsManager.adShowing.get()) {
            LoggerHolder.logDebug()
            return
        }
        if (isFreeUser.not()) {
            LoggerHolder.logDebug()
            return
        }

        // An ad loaded four hours ago or earlier counts as expired and is reloaded
        if (interstitialAd == null || (ProcessorUtils.currentTimeMillis() - loadTime >= 4 * 3600 * 1000)) {
            LoggerHolder.logDebug()
            loadAd()
            return
        }
        // Both delays must have elapsed since the last ad, so the longer of the two decides.
        if (System.currentTimeMillis() - adsManager.lastAdShownTime < DurationUtils.toMillis(adsManager.maxRetryDelay)) {
            LoggerHolder.logDebug()
            return
        }
        if (System.currentTimeMillis() - adsManager.lastAdShownTime < DurationUtils.toMillis(adsManager.retryDelay)) {
            LoggerHolder.logDebug()
            return
        }

        // With no tracked activity, nothing is launched.
        val currentActivity = activityTracker.c as Activity?
        if (currentActivity != null) {
            val activityName = currentActivity.javaClass.name
            // Matches exact class names, so subclasses of excluded activities are not excluded.
            val isExcluded = excludedActivities.any { it.name == activityName }
            if (isExcluded) {
                LoggerHolder.logDebug()
                return
            } else {
                currentActivity.startActivity(
                    Intent(currentActivity, WelcomeBackActivity::class.java)
                )
            }
        }
    }
}
