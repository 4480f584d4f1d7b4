/*
 * Sets up the app's process-wide services in a fixed order when the Application is created. It
 * starts cast discovery and sets the theme, then registers analytics trackers and starts Adjust.
 * Next it gives the billing manager its products and a Play billing client and connects, and then
 * it sets ad network consent and builds every ad helper on the AdsManager singleton. Last, it
 * records the first open once, starts the push messaging service and starts remote config, whose
 * success later updates the two splash ad timeouts on AdsManager.
 */
package fxc.dev.app

import app.analytics.revenue.RevenueTracker
import appconfig.AppConfig
import ads.banner.BannerAdConfig
import billing.BillingProvider
import billingclient.PlayBillingClient
import app.cast.CastDeviceManager
import constants.AdUnitIds
import constants.AdjustTokenConstants
import constants.RemoteConfig
import app.ads.InterstitialAdUtils
import listeners.PurchasesListener
import messaging.NMServiceConfig
import rewarded.RewardedAdUtils
import settings.AppSettings
import androidx.appcompat.app.AppCompatDelegate
import app.work.WorkEnqueueBase

import app.di.HiltApplication

import fxc.dev.app.ui.splash.SplashActivity
import fxc.dev.app.ui.subscription.SubscriptionActivity
import fxc.dev.app.utils.AppPref
import fxc.dev.fox_ads.AdsManager
import fxc.dev.fox_ads.interstitlaAd.OpenAppInterstitialAdUtils
import fxc.dev.fox_ads.nativeAd.NativeAdUtils
import fxc.dev.fox_billing.manager.BillingManager
import fxc.dev.fox_tracking.inHouse.InHouseEventTracking

import com.google.gson.Gson

import fxc.dev.fox_billing.model.IapProduct

import com.chibatching.remotekonfig.RemoteKonfig
import com.tallatix.android.fcm.MsgService

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.applovin.sdk.AppLovinPrivacySettings
import com.connectsdk.discovery.DiscoveryManager
import com.facebook.ads.AudienceNetworkAds
import com.ironsource.mediationsdk.IronSource
import com.mbridge.msdk.out.MBridgeSDKFactory

import kotlin.time.DurationUnit
import kotlin.time.toDuration

class MainApplication : HiltApplication() {
    override fun onCreate() {
        super.onCreate()
        // Assigned first, so the lateinit instance is set before any later setup runs; reading it
        // before onCreate throws UninitializedPropertyAccessException.
        instance = this
        DiscoveryManager.init(this)
        val m = CastDeviceManager

        m.workerThread.start()
        m.deviceScanner.init()
        WorkEnqueueBase.serializerConfig = Gson()
        // 2 turns the night theme on, 1 turns it off
        AppCompatDelegate.setDefaultNightMode(if (AppPref.darkMode) 2 else 1)

        val appConfig = AppConfig.getInstance()
        getString(2131951730)
        val foxUrl = getString(2131952230)
        appConfig.adjustTokenConstants = AdjustTokenConstants
        val firstTracker = RevenueTracker(0)
        val adjustConfig = AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", "production")
        // Verbose SDK logging is enabled even though the environment is production.
        adjustConfig.setLogLevel(LogLevel.VERBOSE)
        Adjust.initSdk(adjustConfig)
        // Services are appended in this order: the RevenueTracker created before Adjust started,
        // the in-house tracker built with the URL read from resources, then a second
        // RevenueTracker with argument 1.
        appConfig.analyticsServices.add(firstTracker)
        appConfig.analyticsServices.add(InHouseEventTracking(foxUrl))
        appConfig.analyticsServices.add(RevenueTracker(1))

        val manager: BillingManager = BillingProvider.getBillingManager()
        // Each product pairs a string resource with a short code, giving three products in all.
        manager.products = listOf(
            IapProduct(getString(2131951752), "qws1k5"),
            IapProduct(getString(2131951751), "s11mwf"),
            IapProduct(getString(2131951753), "nydzsd")
        )
        val purchasesListener = PurchasesListener(18)
        // If the billing manager has no context, the IllegalArgumentException aborts onCreate
        // here, so none of the ad, messaging or remote config setup below runs.
        val billingContext = manager.context
            ?: throw IllegalArgumentException("Please provide a valid Context.")
        // The client receives the manager itself as well as its context, and connect() runs only
        // after the client is attached.
        manager.billingClient = PlayBillingClient(purchasesListener, billingContext, manager)
        manager.connect()

        val adsManager = AdsManager.getInstance()
        val disableAppOpenAdActivities = listOf(SplashActivity::class.java, SubscriptionActivity::class.java)
        val application = adsManager.application
        // Network SDKs are started and given their consent and do-not-sell settings before any ad
        // helper below is built.
        AudienceNetworkAds.initialize(application)
        IronSource.setConsent(true)
        IronSource.setMetaData("do_not_sell", "true")
        AppLovinPrivacySettings.setHasUserConsent(true, application)
        AppLovinPrivacySettings.setDoNotSell(true, application)
        MBridgeSDKFactory.getMBridgeSDK().setConsentStatus(application, 1)
        adsManager.appOpenInterstitialAdUtils = OpenAppInterstitialAdUtils(
            AdUnitIds.openAppAdId,
            adsManager.application,
            adsManager,
            adsManager.premiumManager,
            adsManager.appConfig,
            adsManager.adEventListener,
            disableAppOpenAdActivities
        )
        // Both InterstitialAdUtils get the same dependencies and differ only in ad unit id and
        // their last argument, 0 here and 1 for the launch helper.
        adsManager.interstitialAdUtils = InterstitialAdUtils(
            AdUnitIds.interstitialAdId,
            adsManager.application,
            adsManager,
            adsManager.premiumManager,
            adsManager.appConfig,
            adsManager.adEventListener,
            0
        )
        adsManager.launchInterstitialAdUtils = InterstitialAdUtils(
            AdUnitIds.splashInterstitialAdId,
            adsManager.application,
            adsManager,
            adsManager.premiumManager,
            adsManager.appConfig,
            adsManager.adEventListener,
            1
        )
        adsManager.nativeAdUtils = NativeAdUtils(
            AdUnitIds.nativeAdId,
            5,
            adsManager.application,
            adsManager.premiumManager,
            adsManager.appConfig,
            adsManager.adEventListener
        )
        adsManager.bannerAdUtils = BannerAdConfig(
            AdUnitIds.bannerAdId,
            adsManager.premiumManager,
            adsManager.appConfig,
            adsManager.adEventListener
        )
        adsManager.rewardedAdUtils = RewardedAdUtils(
            AdUnitIds.rewardedAdId,
            adsManager.premiumManager,
            adsManager.appConfig,
            adsManager.adEventListener
        )

        // The flag is set only after trackFirstOpen returns, so if that call throws, the flag
        // stays false and the next launch tries again.
        if (!AppPref.hadTrackFirstTimeOpen) {
            AppConfig.getInstance().trackFirstOpen()
            AppPref.hadTrackFirstTimeOpen = true
        }

        // The lambda fills in the two fields that are first set to empty strings below.
        val fcmSetup: AppSettings.() -> Unit = {
            androidId = "screen.mirroring.tv.cast"
            applicationName = this@MainApplication.resources.getString(2131951732)
        }
        val appSettings = AppSettings()
        appSettings.androidId = ""
        appSettings.applicationName = ""
        appSettings.fcmSetup()
        val serviceConfig = NMServiceConfig(appSettings)
        // A second initialization throws AssertionError instead of replacing the running service.
        if (MsgService.instance != null) {
            throw AssertionError("You already initialized me")
        }
        MsgService.instance = MsgService(this, serviceConfig)

        RemoteKonfig.initialize {
            minimumFetchInterval = 3600L
            // Initializes the RemoteConfig object
            RemoteConfig
        }.addOnSuccessListener(SuccessListener {
            // The listener ignores the Boolean it gets, so the timeouts are applied whether or not
            // the fetch result was true; a value of 5000 becomes a five-second Duration.
            val adsManagerInstance = AdsManager.getInstance()
            adsManagerInstance.interSplashTimeout =
                RemoteConfig.timeOutInterSplash.toDuration(DurationUnit.MILLISECONDS)
            AdsManager.getInstance().openAppSplashTimeout =
                RemoteConfig.timeOutOpenAppSplash.toDuration(DurationUnit.MILLISECONDS)
        })
    }

    companion object {
        lateinit var instance: MainApplication
        /**
         * This is set when the companion is initialized, which happens when the class loads,
         * before onCreate runs.
         */
        var startTime: Long = System.currentTimeMillis()
    }
}
