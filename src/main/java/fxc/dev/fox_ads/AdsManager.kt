package fxc.dev.fox_ads

import welrerel.AdManager
import android.app.Application
import app.ads.InterstitialAdUtils
import ads.banner.BannerAdConfig
import cache.CacheManager
import com.google.android.gms.ads.MobileAds
import com.mbridge.msdk.out.MBridgeSDKFactory
import config.AppConfig
import fxc.dev.common.premium.PremiumManager
import fxc.dev.fox_ads.interstitlaAd.OpenAppInterstitialAdUtils
import fxc.dev.fox_ads.nativeAd.NativeAdUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.LoggerHolder
import singlenative.SingleNativeAdUtils
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Only one call to initializeMobileAdsSdk does any work; the ad helpers must be assigned before it
 * is called.
 */
class AdsManager private constructor(
    private val application: Application,
    private val settings: AppConfig,
    private val premiumManager: PremiumManager,
) {

    private val initStarted = AtomicBoolean(false)


    val cacheManager = CacheManager.getInstance(application)


    /**
     * These lateinit helpers are read on Main after SDK setup; an unassigned one throws there.
     */
    lateinit var interstitialAdUtils: InterstitialAdUtils
    lateinit var appOpenInterstitialAdUtils: OpenAppInterstitialAdUtils
    lateinit var launchInterstitialAdUtils : InterstitialAdUtils
    lateinit var nativeAdUtils: NativeAdUtils
    private lateinit var singleNativeAdUtils : SingleNativeAdUtils

    var bannerAdUtils: BannerAdConfig? = null


    var lastAdShownTime: Long = 0
    private var retryDelay = shortRetryDelay
    private var maxRetryDelay = longRetryDelay
    private val adShowing = AtomicBoolean(false)

    fun initializeMobileAdsSdk() {
        // getAndSet lets only the first caller through, and a later call never retries even if
        // that first run failed.
        if (initStarted.getAndSet(true)) {
            return
        }

        // SDK setup runs off the main thread; loading switches back to Main afterwards.
        CoroutineScope(Dispatchers.IO).launch {
            MobileAds.initialize(application)
            MBridgeSDKFactory.getMBridgeSDK().setDoNotTrackStatus(application,false)

            withContext(Dispatchers.Main)
            {
                interstitialAdUtils.loadAd()
                appOpenInterstitialAdUtils.loadAd()
                launchInterstitialAdUtils.loadAd()

                // Native ads load only when loading is possible and the setting is enabled;
                // otherwise the skip is just logged.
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

    fun getSingleNativeAdUtils(): SingleNativeAdUtils {
        return singleNativeAdUtils
    }

    fun setAdShowing(ad: Boolean) {
        adShowing.set(ad)
    }

    companion object {
        /**
         * Volatile so a value assigned on one thread is visible to readers on another.
         */
        @Volatile
        var instance: AdsManager? = null

        val shortRetryDelay = 30.toDuration(DurationUnit.SECONDS)
        val longRetryDelay = 60.toDuration(DurationUnit.SECONDS)


    }

}
