/*
 * Points device discovery at both fake TVs from the base class and opens the scan screen. Tapping
 * the first TV connects it. Tapping the second must replace it as
 * CastDeviceManager.connectedDevice. A cast through PairingSession must then reach only the second
 * TV.
 */
package fxc.dev.app.scan

import android.widget.ImageView
import app.cast.CastDeviceManager
import app.connect.session.PairingSession
import com.connectsdk.discovery.SsdpSearch
import fxc.dev.app.AppTestRunner
import fxc.dev.app.R
import fxc.dev.app.ui.scandevice.ScanDeviceActivity
import fxc.dev.app.utils.constants.MediaType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import weblink.LinkInfo

@RunWith(AppTestRunner::class)
class ConnectTest : TwoTvsTest() {
    @Test
    fun tappingATvConnectsItInPlaceOfTheOldOneAndCastsGoToIt() {
        // Both TVs' search addresses are joined with a comma, so one scan finds the two of them.
        SsdpSearch.address = livingRoom.searchAddress() + "," + bedroom.searchAddress()
        val screen = Robolectric.buildActivity(ScanDeviceActivity::class.java).setup().get()

        screen.tap("Living Room TV")
        // waitFor comes from the base class and holds the test until the connection shows.
        waitFor { CastDeviceManager.connectedDevice?.friendlyName == "Living Room TV" }
        assertEquals("Connected to Living Room TV", ShadowToast.getTextOfLatestToast())
        val icon = screen.row("Living Room TV").findViewById<ImageView>(R.id.state_icon)
        assertEquals(2131231326, shadowOf(icon.drawable).createdFromResId)

        screen.tap("Bedroom TV")
        waitFor { CastDeviceManager.connectedDevice?.friendlyName == "Bedroom TV" }
        assertEquals("Connected to Bedroom TV", ShadowToast.getTextOfLatestToast())

        // The chosen TV is the one the app casts to.
        var casted: Boolean? = null
        // The callback receives the cast result; null means no result has arrived yet.
        PairingSession.listenUpdate = { casted = it }
        PairingSession.castMedia(LinkInfo("http://127.0.0.1:1/movie.mp4", "Movie", MediaType.VIDEO))
        waitFor { casted != null }
        assertTrue(casted!!)
        assertEquals(listOf("http://127.0.0.1:1/movie.mp4"), bedroom.media)
        // The first TV must get nothing once it has been replaced.
        assertTrue(livingRoom.media.isEmpty())
    }
}
