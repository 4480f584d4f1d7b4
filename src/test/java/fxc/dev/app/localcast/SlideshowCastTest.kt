/*
 * Runs the photo slideshow end to end. Opened with no TV, it shows the lost-connection dialog.
 * Once connected, two photos chosen by a long press and a tap go to the slideshow screen. The test
 * checks that the first photo plays at once and the second only after six seconds of main-looper
 * time, and that each URL serves its file's bytes. It also checks that tapping a slide casts it
 * again, that a tap after disconnecting asks for a device without casting, and that going back
 * asks before finishing.
 */
package fxc.dev.app.localcast

import android.content.Intent
import android.os.Looper
import android.view.View
import app.cast.CastDeviceManager
import fxc.dev.app.AppTestRunner
import fxc.dev.app.R
import fxc.dev.app.domain.model.Media
import fxc.dev.app.localcast.LocalCast.addPhotos
import fxc.dev.app.localcast.LocalCast.app
import fxc.dev.app.localcast.LocalCast.connect
import fxc.dev.app.localcast.LocalCast.fetch
import fxc.dev.app.localcast.LocalCast.idle
import fxc.dev.app.localcast.LocalCast.itemAt
import fxc.dev.app.localcast.LocalCast.openMedia
import fxc.dev.app.localcast.LocalCast.waitFor
import fxc.dev.app.localcast.LocalCast.wifiOnThisMachine
import fxc.dev.app.ui.localcast.photoslide.PhotoSlideActivity
import fxc.dev.app.utils.constants.MediaType
import fxc.dev.app.widgets.dialog.ConfirmDialog
import fxc.dev.common.premium.PremiumManager
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(AppTestRunner::class)
class SlideshowCastTest : LivingRoomTvTest() {
    @Test
    fun twoChosenPhotosPlayOneAfterTheOtherAndATapPlaysOneNow() {
        wifiOnThisMachine()
        // Two photos are added; only the first path is kept, for the unconnected screen.
        val photo = addPhotos(2).first()

        // With no TV yet, the slideshow asks for one as it opens.
        val unconnected = Robolectric.buildActivity(PhotoSlideActivity::class.java, Intent(app, PhotoSlideActivity::class.java)
            .putParcelableArrayListExtra("listMedia", arrayListOf(Media(photo, "photo1", "", MediaType.IMAGE, 0L, size = 4))))
        // setup runs the screen through resume, and by then the dialog is already shown under the
        // tag dialogConfirm.
        val asked = unconnected.setup().get().supportFragmentManager.findFragmentByTag("dialogConfirm") as ConfirmDialog
        assertEquals(app.getString(R.string.lost_connect_title), asked.title)
        // The unconnected screen is closed here; the rest of the test uses a new one.
        unconnected.pause().stop().destroy()

        connect(tv)
        PremiumManager.getInstance().updatePremiumStatus(true)

        // Long-press one photo, tap the other, start the slideshow.
        val screen = openMedia("IMAGE")
        val list = screen.binding.recycler
        waitFor("the photo list") { list.adapter?.itemCount == 2 }
        // The long press starts selection with the first photo and the tap adds the second, so
        // both are chosen.
        list.itemAt(0).findViewById<View>(R.id.view_click).performLongClick()
        list.itemAt(1).findViewById<View>(R.id.view_click).performClick()
        idle()
        screen.binding.cta.performClick()
        val started = shadowOf(app).nextStartedActivity
        @Suppress("DEPRECATION")
        val chosen = started.getParcelableArrayListExtra<Media>("listMedia")!!.map { it.path }
        // The cta click starts the slideshow with both chosen photos in listMedia.
        assertEquals(2, chosen.size)

        // The first plays at once, the second six seconds after the first is on.
        val slides = Robolectric.buildActivity(PhotoSlideActivity::class.java, started).setup().get()
        waitFor("the first photo") { tv.media.size == 1 }
        // Five seconds of looper time is not enough: the TV still has one photo.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(1, tv.media.size)
        // The sixth second passes the delay; waitFor then lets the second cast reach the TV.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor("the second photo") { tv.media.size == 2 }
        // zip pairs the URLs with the chosen paths in order, so this also checks that the
        // slideshow keeps the selection's order.
        for ((url, path) in tv.media.zip(chosen)) {
            assertEquals("http://127.0.0.1:8585/${File(path).name}", url)
            // fetch first starts the servers the app asked for, then reads the URL.
            assertArrayEquals(File(path).readBytes(), fetch(url))
        }

        // Tapping a slide plays it now.
        slides.binding.rvPhotos.itemAt(0).findViewById<View>(R.id.click_area).performClick()
        waitFor("the tapped photo") { tv.media.size == 3 }
        // Casting slide 0 again gives the same URL as the first cast.
        assertEquals(tv.media[0], tv.media[2])

        // Once the TV is gone, a tap asks to connect one.
        CastDeviceManager.connectedDevice!!.disconnect()
        // idle lets the app see the disconnect before the next tap.
        idle()
        slides.binding.rvPhotos.itemAt(1).findViewById<View>(R.id.click_area).performClick()
        idle()
        val lost = slides.supportFragmentManager.findFragmentByTag("dialogConfirm") as ConfirmDialog
        assertEquals(app.getString(R.string.lost_connect_title), lost.title)
        // Still three: the tap with no device cast nothing.
        assertEquals(3, tv.media.size)
        // The dialog is dismissed so that the one found after back is the leave dialog, which uses
        // the same tag.
        lost.dismiss()
        idle()

        // Leaving asks first.
        slides.onBackPressedDispatcher.onBackPressed()
        idle()
        val confirm = slides.supportFragmentManager.findFragmentByTag("dialogConfirm") as ConfirmDialog
        // The positive button confirms leaving.
        confirm.requireView().findViewById<View>(R.id.positive_button).performClick()
        idle()
        assertTrue(slides.isFinishing)
    }
}
