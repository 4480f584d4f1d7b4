package app.time

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Which subscription plans the paywall offers (low, medium, high); the defaults are registered by
 * constants.RemoteConfig at start.
 */
object RemoteFlags {
    val flag1: Boolean
        get() = FirebaseRemoteConfig.getInstance().getBoolean("show_iap_plan_low")

    val flag2: Boolean
        get() = FirebaseRemoteConfig.getInstance().getBoolean("show_iap_plan_med")

    val flag3: Boolean
        get() = FirebaseRemoteConfig.getInstance().getBoolean("show_iap_plan_hig")
}
