/*
 * Drives the manual entry dialog through its rejections and one accepted entry. A second entry at
 * the same address keeps a single row, and adding a TV does not make it the chosen device.
 */
package fxc.dev.app.connect

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.shadows.ShadowToast
import fxc.dev.app.AppTestRunner
import fxc.dev.app.R
import fxc.dev.app.connect.RemoteFlow.app
import fxc.dev.app.connect.RemoteFlow.enterManually
import fxc.dev.app.connect.RemoteFlow.enterPin
import fxc.dev.app.connect.RemoteFlow.idle
import fxc.dev.app.connect.RemoteFlow.remoteTitle
import fxc.dev.app.connect.RemoteFlow.waitFor
import fxc.dev.app.utils.AppPref
import fxc.dev.app.utils.remote.TvBrand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Manual connect: an empty field or a malformed address shows its toast; a good entry adds the TV, once per address.
 */
@RunWith(AppTestRunner::class)
class ManualConnectTest {

    @Test
    fun manualEntryChecksItsFieldsThenAddsTheTv() {
        RemoteFlow.online()
        val remote = RemoteFlow.openRemote()
        val screen = RemoteFlow.openConnectScreen(remote.get()).get()

        // Each call may wait 2.1 s when the button's debounce swallows the tap.
        enterManually(screen, "", "Bedroom", 0)
        assertEquals(app.getString(R.string.err_please_enter_all_fields), ShadowToast.getTextOfLatestToast())
        // An octet above 255 and an address with three octets both get the invalid-address toast.
        enterManually(screen, "192.168.1.300", "Bedroom", 0)
        assertEquals(app.getString(R.string.err_please_enter_valid_ip), ShadowToast.getTextOfLatestToast())
        enterManually(screen, "192.168.1", "Bedroom", 0)
        assertEquals(app.getString(R.string.err_please_enter_valid_ip), ShadowToast.getTextOfLatestToast())

        // Brand position 1 is Sony in the dialog's spinner order.
        enterManually(screen, "10.0.0.7", "Bedroom", 1)
        val row = RemoteFlow.row(screen, "Bedroom")
        assertEquals("10.0.0.7", row.findViewById<TextView>(R.id.device_ip).text.toString())
        // Same address with a new name: the list must still hold one TV.
        enterManually(screen, "10.0.0.7", "Bedroom again", 1)
        idle()
        assertEquals(1, screen.findViewById<RecyclerView>(R.id.recycler_devices).adapter!!.itemCount)
        // Only a tap on the row connects, so adding the TV leaves no device chosen.
        assertEquals(TvBrand.NONE, AppPref.generalDevice.brand)
    }
}
