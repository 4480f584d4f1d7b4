/*
 * Holds the process-wide ad state: the interstitial, open-app, launch, native, rewarded and banner
 * ad utilities, the splash timeouts, the retry delays and whether an ad is showing. A single
 * instance comes from the companion's init or getInstance. initFullGDPR gathers consent and starts
 * the ads SDK once consent allows it. The SDK start runs only once: it initializes the Google and
 * MBridge SDKs off the main thread, then loads the ads on the main thread. The lateinit ad
 * utilities must be assigned before that main-thread step, or reading them throws.
 */
package fxc.dev.fox_ads

import welrerel.AdManager
import android.app.Activity
import android.app.Application
import app.ads.InterstitialAdUtils
import ads.banner.BannerAdConfig
import cache.CacheManager
import com.google.android.gms.ads.MobileAds
import com.mbridge.msdk.out.MBridgeSDKFactory
import appconfig.AppConfig
import consent.GoogleMobileAdsConsentManager
import fxc.dev.app.MainApplication
import fxc.dev.common.premium.PremiumManager
import fxc.dev.fox_ads.interstitlaAd.OpenAppInterstitialAdUtils
import fxc.dev.fox_ads.nativeAd.NativeAdUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.LoggerHolder
import rewarded.RewardedAdUtils
import singlenative.SingleNativeAdUtils
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class AdsManager private constructor(
    val application: Application,
    val appConfig: AppConfig,
    val premiumManager: PremiumManager,
) {

    private val initStarted = AtomicBoolean(false)


    val cacheManager = CacheManager.getInstance(application)


    lateinit var interstitialAdUtils: InterstitialAdUtils
    lateinit var appOpenInterstitialAdUtils: OpenAppInterstitialAdUtils
    lateinit var launchInterstitialAdUtils : InterstitialAdUtils
    lateinit var nativeAdUtils: NativeAdUtils
    private lateinit var singleNativeAdUtils : SingleNativeAdUtils

    var bannerAdUtils: BannerAdConfig? = null
    lateinit var rewardedAdUtils: RewardedAdUtils

    /**
     * The consent manager every ad utility asks before requesting an ad.
     */
    val adEventListener = GoogleMobileAdsConsentManager.getInstance(application)

    // How long the splash waits for its interstitial and open-app ads; the remote values replace
    // these at start.
    var interSplashTimeout: Duration = 5.seconds
    var openAppSplashTimeout: Duration = 5.seconds


    var lastAdShownTime: Long = 0
    /**
     * These start at the companion's 30-second and 60-second delays.
     */
    var retryDelay = shortRetryDelay
    var maxRetryDelay = longRetryDelay
    val adShowing = AtomicBoolean(false)

    fun initializeMobileAdsSdk() {
        // getAndSet checks and sets the flag in one atomic step, so two threads calling at once
        // cannot both get past it.
        if (initStarted.getAndSet(true)) {
            return
        }

        CoroutineScope(Dispatchers.IO).launch {
            MobileAds.initialize(application)
            MBridgeSDKFactory.getMBridgeSDK().setDoNotTrackStatus(application,false)

            // The ad loads run on the main thread, and only after both SDKs have finished
            // initializing.
            withContext(Dispatchers.Main)
            {
                interstitialAdUtils.loadAd()
                appOpenInterstitialAdUtils.loadAd()
                launchInterstitialAdUtils.loadAd()

                // Native ads load only when the utility allows loading and its settings enable
                // them; then one request asks for adCount ads. Otherwise the skip is just logged.
                if (!nativeAdUtils.canLoadAds() || !nativeAdUtils.settings.isEnabled) {
                    LoggerHolder.logger.log()
                }
                else
                {
                    nativeAdUtils.adLoader.loadAds(AdManager.buildAdRequest(), nativeAdUtils.adCount)
                }
            }
        }
    }

    /**
     * Gathers ad consent on activity, starts the ads SDK once consent allows ads, then calls onDone
     * whether or not consent could be gathered.
     */
    fun initFullGDPR(activity: Activity, onDone: () -> Unit) {
        // Consent kept from an earlier session can already allow ads, so the SDK starts at once
        // instead of waiting for the form; the call after gathering then returns early on
        // initStarted.
        if (adEventListener.canRequestAds) {
            initializeMobileAdsSdk()
        }
        adEventListener.gatherConsent(activity) { formError ->
            if (formError != null) {
                LoggerHolder.error(formError.message)
            }
            if (adEventListener.canRequestAds) {
                initializeMobileAdsSdk()
            }
            onDone()
        }
    }

    fun getSingleNativeAdUtils(): SingleNativeAdUtils {
        return singleNativeAdUtils
    }

    fun setAdShowing(ad: Boolean) {
        adShowing.set(ad)
    }

    companion object {
        /**
         * Volatile so that the unsynchronized read in getInstance sees an instance that init wrote
         * on another thread.
         */
        @Volatile
        @JvmField
        var instance: AdsManager? = null

        val shortRetryDelay = 30.toDuration(DurationUnit.SECONDS)
        val longRetryDelay = 60.toDuration(DurationUnit.SECONDS)

        /**
         * Creates the process's manager once; later calls return the first one.
         */
        @JvmStatic
        @Synchronized
        fun init(application: Application, appConfig: AppConfig, premiumManager: PremiumManager): AdsManager =
            instance ?: AdsManager(application, appConfig, premiumManager).also { instance = it }

        /**
         * The manager of the running application, created on first use.
         */
        @JvmStatic
        fun getInstance(): AdsManager =
            instance ?: init(MainApplication.instance, AppConfig.getInstance(), PremiumManager.getInstance())


    }

}
