package rewarded

import appconfig.AppConfig
import consent.GoogleMobileAdsConsentManager
import fxc.dev.common.premium.PremiumManager
import welrerel.AdManager

/**
 * The rewarded-ad unit AdsManager holds.
 */
class RewardedAdUtils(
    val adUnitId: String,
    premiumManager: PremiumManager,
    val config: AppConfig,
    val googleMobileAdsConsentManager: GoogleMobileAdsConsentManager,
) : AdManager(premiumManager, config)
