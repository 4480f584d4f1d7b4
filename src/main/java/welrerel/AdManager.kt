/*
 * Base class for ad helpers that holds the premium manager and the app config and provides checks
 * that subclasses share.
 */
package welrerel

import com.google.android.gms.ads.AdRequest

import appconfig.AppConfig

import fxc.dev.common.premium.PremiumManager

abstract class AdManager {
    val premiumManager: PremiumManager
    val tokenConstants: AppConfig

    constructor(premiumManager: PremiumManager, tokenConstants: AppConfig) {
        this.premiumManager = premiumManager
        this.tokenConstants = tokenConstants
    }

    fun checkTokenConstants() {
        // Fails with a named NullPointerException when the config has no Adjust token constants
        // set.
        if (tokenConstants.adjustTokenConstants == null) {
            throw NullPointerException("The instance of IAdjustTokenConstants was null.")
        }
    }

    /**
     * Determines whether this device is non-pro.
     *
     * @returns A Boolean value indicating if this device is free or pro
     */
    val isFreeUser: Boolean
        get() = !premiumManager.isPremium()

    companion object {
        @JvmStatic
        fun buildAdRequest(): AdRequest {
            val builder = AdRequest.Builder()

            val request = builder.build()
            return request
        }
    }
}
