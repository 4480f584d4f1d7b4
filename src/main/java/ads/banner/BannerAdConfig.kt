/*
 * Extends AdManager with the premium manager and app config, and privately keeps a banner ad unit
 * ID and a consent manager.
 */
package ads.banner

import welrerel.AdManager
import appconfig.AppConfig
import consent.GoogleMobileAdsConsentManager
import fxc.dev.common.premium.PremiumManager

class BannerAdConfig(
    private val bannerAdId: String,
    premiumManager: PremiumManager,
    private val adConfig: AppConfig,
    private val googleMobileAdsConsentManager: GoogleMobileAdsConsentManager
) : AdManager(premiumManager, adConfig)
