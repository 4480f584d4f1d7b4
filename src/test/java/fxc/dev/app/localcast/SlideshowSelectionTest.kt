/*
 * Drives the photo picker through the LocalCast helpers. It adds 31 photos, opens the image screen
 * and waits until the list holds all of them, then presses cells and checks the title count, the
 * action button and the toasts. The selection rules are checked in order on one screen: a long
 * press starts selection with one photo, and toggling it again leaves zero, so the button only
 * toasts. Then thirty photos fill the limit and the thirty-first is refused.
 */
package fxc.dev.app.localcast

import android.view.View
import fxc.dev.app.AppTestRunner
import fxc.dev.app.R
import fxc.dev.app.localcast.LocalCast.addPhotos
import fxc.dev.app.localcast.LocalCast.app
import fxc.dev.app.localcast.LocalCast.idle
import fxc.dev.app.localcast.LocalCast.itemAt
import fxc.dev.app.localcast.LocalCast.openMedia
import fxc.dev.app.localcast.LocalCast.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class SlideshowSelectionTest {

    @Test
    fun aSlideshowTakesOneToThirtyPhotos() {
        // 31 is one more than the limit of thirty, so the last cell can show the refusal.
        addPhotos(31)
        val screen = openMedia("IMAGE")
        val list = screen.binding.recycler
        waitFor("the photo list") { list.adapter?.itemCount == 31 }
        // Clicks go to the R.id.view_click child of each row rather than to the row view itself.
        fun cell(position: Int) = list.itemAt(position).findViewById<View>(R.id.view_click)

        // A long press starts selecting; tapping the same photo again leaves none selected.
        cell(0).performLongClick()
        idle()
        assertEquals(View.VISIBLE, screen.binding.cta.visibility)
        assertEquals("1 selected", screen.binding.title.text.toString())
        cell(0).performClick()
        idle()
        assertEquals("0 selected", screen.binding.title.text.toString())
        // With zero selected, the button only shows a toast.
        screen.binding.cta.performClick()
        idle()
        assertEquals(app.getString(R.string.please_select_at_least_one), ShadowToast.getTextOfLatestToast())
        // No activity was started, so an empty selection never leaves the screen.
        assertNull(shadowOf(app).nextStartedActivity)

        // Thirty can be selected; the thirty-first is refused with a toast.
        for (i in 0 until 30) cell(i).performClick()
        idle()
        assertEquals("30 selected", screen.binding.title.text.toString())
        cell(30).performClick()
        idle()
        assertEquals("30 selected", screen.binding.title.text.toString())
        // The refused photo's selected mark stays hidden, not just the count in the title.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(30)!!.itemView.findViewById<View>(R.id.view_selected).visibility)
        assertEquals("Over 30 media", ShadowToast.getTextOfLatestToast())
    }
}
