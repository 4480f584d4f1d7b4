package fxc.dev.app.localcast

import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import fxc.dev.app.AppTestRunner
import fxc.dev.app.R
import fxc.dev.app.localcast.LocalCast.addMedia
import fxc.dev.app.localcast.LocalCast.addPhotos
import fxc.dev.app.localcast.LocalCast.app
import fxc.dev.app.localcast.LocalCast.connect
import fxc.dev.app.localcast.LocalCast.idle
import fxc.dev.app.localcast.LocalCast.itemAt
import fxc.dev.app.localcast.LocalCast.openMedia
import fxc.dev.app.localcast.LocalCast.waitFor
import fxc.dev.app.ui.subscription.SubscriptionActivity
import fxc.dev.app.widgets.dialog.ConfirmDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(AppTestRunner::class)
class BrowseTest : LivingRoomTvTest() {
    @Test
    fun photosComeFromMediaStoreUnderDayHeadersAndATapNeedsADeviceThenPremium() {
        // Two photos on one day, one two days later, and one whose file is gone: that one is not listed.
        addPhotos(2)
        addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "later.jpg", "image/jpeg", byteArrayOf(7), 1_765_000_000L + 2 * 86_400)
        File(addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "gone.jpg", "image/jpeg", byteArrayOf(8), 1_765_000_005L)).delete()

        val screen = openMedia("IMAGE")
        val list = screen.binding.recycler
        waitFor("the photo list") { list.adapter?.itemCount == 3 }
        assertEquals("Photo", screen.binding.body.text.toString())
        assertTrue(list.layoutManager is GridLayoutManager)

        // The selection view shows the same photos under their day headers, newest first.
        screen.binding.logo.performClick()
        waitFor("the list with headers") { list.adapter?.itemCount == 5 }
        assertEquals(listOf(2, 1, 2, 1, 1), (0 until 5).map { list.adapter!!.getItemViewType(it) })
        assertTrue(list.itemAt(0) is TextView)

        // A tap without a connected device asks to connect one.
        list.itemAt(1).findViewById<View>(R.id.view_click).performClick()
        idle()
        assertTrue(screen.supportFragmentManager.findFragmentByTag("dialogConfirm") is ConfirmDialog)
        assertNull(shadowOf(app).nextStartedActivity)

        // With a device but no purchase it opens the subscription screen.
        connect(tv)
        list.itemAt(1).findViewById<View>(R.id.view_click).performClick()
        idle()
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
