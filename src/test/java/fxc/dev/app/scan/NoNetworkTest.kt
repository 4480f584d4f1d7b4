/*
 * Checks that ScanDeviceActivity reacts to a lost network by showing a ConfirmDialog tagged
 * "dialogConfirm" titled with the no_internet string, and that the dialog's positive button opens
 * the Wi-Fi settings screen. The test reaches the screen only through Robolectric's shadow
 * ConnectivityManager. It waits for a callback to be registered, calls onLost on each one, then
 * idles the main looper until the dialog is resumed.
 */
package fxc.dev.app.scan

import android.content.Context
import android.net.ConnectivityManager
import android.provider.Settings
import android.widget.TextView
import fxc.dev.app.AppTestRunner
import fxc.dev.app.R
import fxc.dev.app.ui.scandevice.ScanDeviceActivity
import fxc.dev.app.widgets.dialog.ConfirmDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

@RunWith(AppTestRunner::class)
class NoNetworkTest {

    @Test
    fun losingTheNetworkShowsTheDialogThatOpensWifiSettings() {
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(ScanDeviceActivity::class.java).setup().get()
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // The screen's network watch registers its callback off the main thread.
        waitFor { connectivity.networkCallbacks.isNotEmpty() }

        // Every registered callback is told, so the test does not depend on which of them the
        // screen owns.
        connectivity.networkCallbacks.forEach { it.onLost(ShadowNetwork.newInstance(1)) }
        // The dialog appears asynchronously after onLost, so waitFor runs the main looper until
        // the fragment is resumed; before that, requireView on it would throw.
        waitFor { screen.supportFragmentManager.findFragmentByTag("dialogConfirm")?.isResumed == true }
        val dialog = screen.supportFragmentManager.findFragmentByTag("dialogConfirm") as ConfirmDialog
        assertEquals(app.getString(R.string.no_internet), dialog.requireView().findViewById<TextView>(R.id.title).text.toString())

        dialog.requireView().findViewById<TextView>(R.id.positive_button).performClick()
        // nextStartedActivity takes the next intent started on the application; if the button
        // starts nothing it is null and the test fails on this line.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(app).nextStartedActivity.action)
    }
}
