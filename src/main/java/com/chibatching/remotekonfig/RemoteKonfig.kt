/*
 * Applies the caller's settings to the Firebase Remote Config singleton, then chains fetch and
 * activate and returns the activation task. Each continueWithTask step runs even if the step
 * before it failed.
 */
package com.chibatching.remotekonfig

import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import konfig.KonfigSettings

object RemoteKonfig {
    internal val cache = HashMap<String, Any>()

    fun initialize(block: KonfigSettings.() -> Unit): Task<Boolean> {
        val settings = KonfigSettings().apply(block)
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val config = remoteConfigSettings {
            // A null minimumFetchInterval leaves the library's default interval in place.
            settings.minimumFetchInterval?.let { minimumFetchIntervalInSeconds = it.toLong() }
        }
        return remoteConfig.setConfigSettingsAsync(config)
            .continueWithTask { remoteConfig.fetch() }
            .continueWithTask { remoteConfig.activate() }
    }
}
