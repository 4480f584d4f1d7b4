/*
 * Checks that discovery follows the screen's lifecycle: a resumed screen lists TVs, and a paused
 * one finds nothing new until it resumes. It uses the two TVs from TwoTvsTest, which closes them
 * after each test.
 */
package fxc.dev.app.scan

import android.widget.TextView
import com.connectsdk.discovery.SsdpSearch
import fxc.dev.app.AppTestRunner
import fxc.dev.app.R
import fxc.dev.app.ui.scandevice.ScanDeviceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AppTestRunner::class)
class ScanDeviceTest : TwoTvsTest() {
    @Test
    fun discoveryRunsWhileTheScreenIsResumedAndListsEachTv() {
        SsdpSearch.address = livingRoom.searchAddress()
        val controller = Robolectric.buildActivity(ScanDeviceActivity::class.java).setup()
        val screen = controller.get()
        // row waits for the name to be listed first, so the IP text is read only after the TV has
        // been found.
        assertEquals("127.0.0.1", screen.row("Living Room TV").findViewById<TextView>(R.id.device_ip).text.toString())

        // Paused, the screen searches no more: a TV that comes up now is not found.
        controller.pause()
        SsdpSearch.address = livingRoom.searchAddress() + "," + bedroom.searchAddress()
        // This is a real-time sleep that does not run the main looper. Four seconds give a running
        // search time to find the bedroom TV; the next check passes only because none did.
        Thread.sleep(4000)
        assertFalse(screen.names().contains("Bedroom TV"))

        controller.resume()
        // row waits up to the default 10 s for the bedroom TV and fails with "timed out" if it
        // never shows.
        screen.row("Bedroom TV")
    }
}
