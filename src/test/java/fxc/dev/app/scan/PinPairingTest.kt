/*
 * Drives the PIN flow of ScanDeviceActivity against a CastTv whose pin is "4711". SsdpSearch is
 * pointed at that TV so the screen lists it, and answerPin taps its row, fills the
 * "dialogTextInput" dialog and submits it. The one test sends an empty, a wrong and the right PIN
 * in that order. It checks tv.pins and CastDeviceManager.connectedDevice after each step to see
 * what reached the TV and whether a connection formed.
 */
package fxc.dev.app.scan

import android.widget.EditText
import android.widget.TextView
import app.cast.CastDeviceManager
import com.connectsdk.discovery.SsdpSearch
import fxc.dev.app.AppTestRunner
import fxc.dev.app.R
import fxc.dev.app.ui.scandevice.ScanDeviceActivity
import fxc.dev.app.widgets.dialog.TextInputDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast
import tv.CastTv

@RunWith(AppTestRunner::class)
class PinPairingTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own TV, which
     * closeTv closes afterwards.
     */
    private val tv = CastTv("Office TV", "LG Electronics", "webOS TV", "webOS").apply { pin = "4711" }

    @After
    fun closeTv() = tv.close()

    /**
     * answerPin waits for the dialog to be resumed before reading its views. It then waits until
     * the fragment is gone, so the next call finds a fresh dialog and not the old one.
     */
    private fun ScanDeviceActivity.answerPin(pin: String) {
        tap("Office TV")
        waitFor { supportFragmentManager.findFragmentByTag("dialogTextInput")?.isResumed == true }
        val dialog = supportFragmentManager.findFragmentByTag("dialogTextInput") as TextInputDialog
        assertEquals("Office TV", dialog.requireView().findViewById<TextView>(R.id.title_view).text.toString())
        dialog.requireView().findViewById<EditText>(R.id.input_view).setText(pin)
        dialog.requireView().findViewById<TextView>(R.id.positive_button).performClick()
        waitFor { supportFragmentManager.findFragmentByTag("dialogTextInput") == null }
    }

    @Test
    fun theTvsPinPairsItAndAnEmptyOrWrongPinDoesNot() {
        SsdpSearch.address = tv.searchAddress()
        val screen = Robolectric.buildActivity(ScanDeviceActivity::class.java).setup().get()

        // An empty PIN is not sent.
        screen.answerPin("")
        // (The row takes one tap per 2 s, so this also waits for the next tap.)
        Thread.sleep(2000)
        // tv.pins records each PIN the TV received, so an empty list shows the empty answer never
        // left the app.
        assertTrue(tv.pins.isEmpty())
        assertNull(CastDeviceManager.connectedDevice)

        // A wrong one is refused by the TV: the failure shows.
        screen.answerPin("1234")
        // The wrong PIN leaves no connection, and the user sees the failure only as this toast.
        waitFor { ShadowToast.getTextOfLatestToast() == "Something went wrong, please try again" }
        assertNull(CastDeviceManager.connectedDevice)

        // Waits out the row's 2 s tap interval again. Otherwise the tap in answerPin could be
        // ignored, and waitFor on the dialog would fail with "timed out" after 10 s.
        Thread.sleep(2000)
        screen.answerPin("4711")
        waitFor { CastDeviceManager.connectedDevice?.friendlyName == "Office TV" }
        // Both sent PINs appear in order, and the empty answer is absent.
        assertEquals(listOf("1234", "4711"), tv.pins)
        assertEquals("Connected to Office TV", ShadowToast.getTextOfLatestToast())
    }
}
