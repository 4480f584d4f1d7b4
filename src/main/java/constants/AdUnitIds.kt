package constants

/**
 * AdMob unit ids of the ad utilities AdsManager holds.
 */
object AdUnitIds {
    const val openAppAdId = "ad-unit-open_app"
    const val interstitialAdId = "ad-unit-interstitial"
    const val splashInterstitialAdId = "ad-unit-splash_interstitial"
    const val nativeAdId = "ad-unit-native"
    const val rewardedAdId = "ad-unit-rewarded"
    const val bannerAdId = "ad-unit-banner"
}
