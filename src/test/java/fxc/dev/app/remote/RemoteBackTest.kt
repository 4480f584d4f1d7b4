/*
 * Opens the remote with a Roku stored as AppPref.generalDevice and sends back through the
 * dispatcher. It cancels the dialog that appears, then confirms a second one. A second remote,
 * opened with no device stored, must finish on the first back press.
 */
package fxc.dev.app.remote

import android.app.Dialog
import fxc.dev.app.domain.model.roku.model.RokuDevice
import org.robolectric.shadows.ShadowDialog
import android.view.View
import fxc.dev.app.AppTestRunner
import fxc.dev.app.R
import fxc.dev.app.connect.RemoteFlow
import fxc.dev.app.connect.RemoteFlow.app
import fxc.dev.app.connect.RemoteFlow.idle
import fxc.dev.app.connect.RemoteFlow.waitFor
import fxc.dev.app.domain.model.device.GeneralDevice
import fxc.dev.app.utils.AppPref
import fxc.dev.common.premium.PremiumManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Back on the remote: with a TV chosen it asks first and leaves only on confirm; with none it leaves at once.
 */
@RunWith(AppTestRunner::class)
class RemoteBackTest {

    @Test
    fun backAsksWhileATvIsChosen() {
        RemoteFlow.online()
        AppPref.generalDevice = GeneralDevice.Roku(
            RokuDevice("http://127.0.0.1:8060", "Roku Ultra", "YN00AB123456", "YN00AB123456")
        )
        val remote = RemoteFlow.openRemote().get()

        remote.onBackPressedDispatcher.onBackPressed()
        // idle() runs the main looper, so the dialog is shown before the lookup below.
        idle()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.tx_cancel).performClick()
        idle()
        // Cancel must leave the remote open.
        assertEquals(false, remote.isFinishing)

        remote.onBackPressedDispatcher.onBackPressed()
        idle()
        // This back press builds a new dialog, so the latest dialog is looked up again.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tx_confirm).performClick()
        idle()
        assertTrue(remote.isFinishing)

        // The next remote reads the cleared device when it starts.
        AppPref.generalDevice = GeneralDevice.None()
        val second = RemoteFlow.openRemote().get()
        second.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(second.isFinishing)
    }
}
