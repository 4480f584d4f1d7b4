package settings

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Remote switch of the language screen's native ad; the default is registered by
 * constants.RemoteConfig at start.
 */
object TimeSettings {
    val showLanguageAd: Boolean
        get() = FirebaseRemoteConfig.getInstance().getBoolean("show_language_ad")
}
