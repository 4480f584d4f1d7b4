/*
 * Chooses a FireTv device on the cast scan screen, waits for the connection and its toast, then
 * casts one photo and checks that the device's player gets the file's URL and bytes through the
 * shared cast helper.
 */
package fxc.dev.app.localcast

import android.provider.MediaStore
import app.cast.CastDeviceManager
import fxc.dev.app.AppTestRunner
import fxc.dev.app.R
import fxc.dev.app.discovery.Discovery.loopback
import fxc.dev.app.discovery.Discovery.onLoopbackWifi
import fxc.dev.app.discovery.Discovery.startedRegistrar
import fxc.dev.app.localcast.LocalCast.addMedia
import fxc.dev.app.localcast.LocalCast.cast
import fxc.dev.app.scan.tap
import fxc.dev.app.scan.waitFor
import fxc.dev.app.ui.scandevice.ScanDeviceActivity
import fxc.dev.common.premium.PremiumManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast
import tv.firetv.FireTv

/** A Fire TV that WhisperLink found is chosen on the cast scan screen, and a photo cast goes to its player. */
@RunWith(AppTestRunner::class)
class FireTvCastTest {
    @Test
    fun aPhotoShowsOnAFireTvChosenOnTheScanScreen() {
        // Wi-Fi is put on loopback with a started registrar before the device advertises, so
        // discovery can find it.
        onLoopbackWifi(startedRegistrar())
        // use closes the advertised device when the block ends, even if an assertion fails.
        FireTv("Den Fire TV", loopback).advertise(1).use { tv ->
            Robolectric.buildActivity(ScanDeviceActivity::class.java).setup().get().tap(tv.name)
            waitFor { CastDeviceManager.connectedDevice?.friendlyName == tv.name }
            assertEquals("Connected to Den Fire TV", ShadowToast.getTextOfLatestToast())
            // Premium is set so that the tap casts instead of opening the paywall.
            PremiumManager.getInstance().updatePremiumStatus(true)
            val photo = addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "den.jpg", "image/jpeg", ByteArray(2000) { it.toByte() }, 1_765_000_000L)
            // Port 8585 is the one every photo cast in these tests is served on.
            cast(tv.media, "IMAGE", photo, 8585) { it.findViewById(R.id.view_click) }
        }
    }
}
