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
        // FirebaseMessaging needs the default FirebaseApp, which exists only when the build carries
        // the project's Firebase options.
        if (FirebaseApp.getApps(context).isNotEmpty()) {
            @Suppress("UNCHECKED_CAST")
            (FirebaseMessaging.getInstance().token as Task<Any>)
                .addOnCompleteListener(fcmServiceProvider.getFcmTokenListener())
        }
    }

    companion object {
        @Volatile
        var instance: MsgService? = null
    }
}
