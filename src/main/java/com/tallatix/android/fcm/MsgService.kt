package com.tallatix.android.fcm

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import fxc.dev.app.R
import fxc.dev.app.utils.AppPref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import messaging.NMServiceConfig

/**
 * The process's push-message service. Creating it sends nothing; the device token goes to the
 * server only when Firebase Messaging hands one over.
 */
class MsgService(val context: Context, val config: NMServiceConfig) {

    /**
     * The in-house server of R.string.fox_tracking_url; the token is a Firebase Cloud Messaging one.
     */
    val fcmSettings = FcmSettings(context.getString(R.string.fox_tracking_url), "fcm")

    /**
     * Keeps the uploaded token in AppPref.fcmDeviceToken, so the same token is not sent twice.
     */
    val fcmServiceProvider = FcmServiceProvider(
        CoroutineScope(SupervisorJob() + Dispatchers.IO),
        AppPref.kotprefPreference,
        fcmSettings
    )

    init {
        // Asks for a token only where Firebase Messaging is wired into FirebaseApp (its registrar
        // from the library's manifest) and its auto-init is on: the manifest turns it off, as the
        // shipped Firebase config is a placeholder.
        val messaging = FirebaseApp.getApps(context).firstOrNull()?.get(FirebaseMessaging::class.java)
        if (messaging != null && messaging.isAutoInitEnabled) {
            @Suppress("UNCHECKED_CAST")
            (messaging.token as Task<Any>)
                .addOnCompleteListener(fcmServiceProvider.getFcmTokenListener())
        }
    }

    companion object {
        @Volatile
        var instance: MsgService? = null
    }
}
