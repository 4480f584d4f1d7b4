package config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Remote switches of the screens; the defaults are registered by constants.RemoteConfig at start.
 */
object RemoteSettings {
    val showInterstitialAds: Boolean
        get() = FirebaseRemoteConfig.getInstance().getBoolean("show_interstitial_ads")
}
