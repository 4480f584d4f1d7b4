// Stand-in for firebase-messaging's R8-renamed token fetch (messaging.l_2): a() blocks for the token.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Tasks

class l_2(val messaging: FirebaseMessaging) {
    fun a(): String = Tasks.await(messaging.token)
}
