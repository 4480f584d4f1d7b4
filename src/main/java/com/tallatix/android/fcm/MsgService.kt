package com.tallatix.android.fcm

import android.content.Context
import messaging.NMServiceConfig

/**
 * The process's push-message service. Creating it sends nothing; the device token goes to the
 * server only when Firebase Messaging hands one over.
 */
class MsgService(val context: Context, val config: NMServiceConfig) {

    companion object {
        @Volatile
        var instance: MsgService? = null
    }
}
