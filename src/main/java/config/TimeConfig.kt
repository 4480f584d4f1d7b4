package config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Remote switch of the introduction pages' native ad: when off, the pages hide it; the default is
 * registered by constants.RemoteConfig at start.
 */
object TimeConfig {
    val timerEnabled: Boolean
        get() = FirebaseRemoteConfig.getInstance().getBoolean("timer_enabled")
}
