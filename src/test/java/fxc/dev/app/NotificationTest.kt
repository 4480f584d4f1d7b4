/*
 * Checks the notification request screen's way from a refusal to home. A refusal with rationale
 * must offer the app's settings page, and once the permission is granted there, the allow button
 * must appear and open the main screen. The refusal is fed straight into
 * onRequestPermissionsResult with the request code the shadow recorded.
 */
package fxc.dev.app

import android.content.DialogInterface
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import fxc.dev.app.ui.main.MainActivity
import fxc.dev.app.ui.notification.RequestNotificationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class NotificationTest {

    @Test
    fun requestRationaleDialogThenAllowGoesHome() {
        val app = RuntimeEnvironment.getApplication()
        val permission = "android.permission.POST_NOTIFICATIONS"
        val controller = Robolectric.buildActivity(RequestNotificationActivity::class.java).setup()
        val screen = controller.get()
        // Refused with a rationale: the dialog leads to the app's settings.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(permission, true)
        // The tap must make the screen request the permission, or lastRequestedPermission below
        // has nothing to read.
        screen.findViewById<View>(R.id.container).performClick()
        val request = shadowOf(screen).lastRequestedPermission
        // -1 is PackageManager.PERMISSION_DENIED, so the screen sees a refusal.
        screen.onRequestPermissionsResult(request.requestCode, arrayOf(permission), intArrayOf(-1))
        // Emptied so that the activity read after the dialog tap is the settings intent and not
        // one queued earlier.
        shadowOf(app).clearNextStartedActivities()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).nextStartedActivity.action)

        // Granted in the settings: back on the screen, the check runs again and the allow button
        // shows and leads home.
        shadowOf(app).grantPermissions(permission)
        // Restart is needed after stop; the chain brings the screen back to resumed, as when the
        // user returns from another app.
        controller.pause().stop().restart().start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.findViewById<View>(R.id.allow_button).isShown)
        screen.findViewById<View>(R.id.allow_button).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
