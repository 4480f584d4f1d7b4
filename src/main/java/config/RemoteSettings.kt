package config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Remote switches of the screens; the defaults are registered by constants.RemoteConfig at start.
 */
object RemoteSettings {
    val showInterstitialAds: Boolean
        get() = FirebaseRemoteConfig.getInstance().getBoolean("show_interstitial_ads")

    /**
     * A link to the app's new listing; when set, the home screen asks the user to reinstall from
     * it.
     */
    val needToReinstall: String
        get() = FirebaseRemoteConfig.getInstance().getString("a306_navigate_reinstalling")
}
