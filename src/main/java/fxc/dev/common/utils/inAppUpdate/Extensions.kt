/*
 * Checks Play for an update of the app and starts the immediate update flow on the activity when
 * one is available and the immediate type is allowed; otherwise, including when the info request
 * fails, nothing happens.
 */
package fxc.dev.common.utils.inAppUpdate

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import fxc.dev.app.ui.main.MainActivity

fun checkInAppUpdate(activity: MainActivity) {
    val manager: AppUpdateManager = AppUpdateManagerFactory.create(activity)
    val appUpdateInfo = manager.appUpdateInfo
    appUpdateInfo.addOnSuccessListener { info ->
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            // The same IMMEDIATE options are checked here and then passed to the flow, so the flow
            // only ever runs a type already confirmed as allowed.
            if (info.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
                manager.startUpdateFlow(info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))
            }
        }
    }
}
