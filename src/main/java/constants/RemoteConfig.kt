package constants

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The app's remote values. The defaults below are registered when this object is first used and
 * are what every key reads until a fetched config is activated.
 */
object RemoteConfig {
    private val defaults: Map<String, Any> = mapOf(
        "time_out_inter_splash" to 5000L,
        "time_out_open_app_splash" to 5000L,
        "show_interstitial_ads" to true,
        "show_iap_plan_low" to true,
        "show_iap_plan_med" to true,
        "show_iap_plan_hig" to true,
        "show_language_ad" to true,
        "timer_enabled" to true,
        "a306_navigate_reinstalling" to "",
    )

    init {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults)
    }

    /**
     * Milliseconds the splash waits for its interstitial.
     */
    val timeOutInterSplash: Long
        get() = FirebaseRemoteConfig.getInstance().getLong("time_out_inter_splash")

    /**
     * Milliseconds the splash waits for its open-app ad.
     */
    val timeOutOpenAppSplash: Long
        get() = FirebaseRemoteConfig.getInstance().getLong("time_out_open_app_splash")
}
