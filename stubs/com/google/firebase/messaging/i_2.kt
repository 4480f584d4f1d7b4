// Stand-in for the R8-merged activity-lifecycle callback that firebase-messaging's obfuscated
// build holds; kind 1 keeps the activity that last started in c, so an ad can be shown over it.
package com.google.firebase.messaging

import android.app.Activity
import android.app.Application
import android.os.Bundle

class i_2(val kind: Int) : Application.ActivityLifecycleCallbacks {
    @JvmField
    var c: Activity? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        c = activity
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (c === activity) c = null
    }

    // Logs a notification open from the intent's extras; there is no analytics here.
    fun a(intent: android.content.Intent?) {}
}
