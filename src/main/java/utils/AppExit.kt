package utils

import android.app.Activity

/**
 * Closes every activity of the task, which ends the app for the user.
 */
fun exitApp(activity: Activity) {
    activity.finishAffinity()
}
