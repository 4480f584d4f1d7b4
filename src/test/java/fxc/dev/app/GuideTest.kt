/*
 * Drives the guide screens under Robolectric. GuideActivity is checked three ways. Paging forward
 * with the view whose id is title starts, after the last page, the activity named by the className
 * extra. The same path without that extra finishes the guide, and so does back.
 * GuideCastMirroringActivity's headline must open the platform cast settings, or show a toast when
 * no activity can handle that intent.
 */
package fxc.dev.app

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import fxc.dev.app.ui.guide.GuideActivity
import fxc.dev.app.ui.guide.GuideCastMirroringActivity
import fxc.dev.app.ui.localcast.LocalCastActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class GuideTest {

    @Test
    fun guidePagesOnThenOpensClassNameAndMirroringOpensCastSettings() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, GuideActivity::class.java).putExtra("className", "LOCAL_CAST_ACTIVITY")
        val guide = Robolectric.buildActivity(GuideActivity::class.java, intent).setup().get()
        val pager = guide.findViewById<ViewPager2>(R.id.pager)
        val next = guide.findViewById<View>(R.id.title)
        // There are three pages, so the third click is the one past the end.
        assertEquals(3, pager.adapter!!.itemCount)
        next.performClick()
        assertEquals(1, pager.currentItem)
        next.performClick()
        assertEquals(2, pager.currentItem)
        next.performClick()
        // nextStartedActivity takes the oldest started intent off Robolectric's queue, so each
        // check reads a new start.
        assertEquals(LocalCastActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // Without className the end of the guide goes back.
        val plain = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        repeat(3) { plain.findViewById<View>(R.id.title).performClick() }
        // Runs the work posted to the main looper, so a finish scheduled there has happened before
        // the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(plain.isFinishing)
        // Back leaves the guide (after the interstitial step, here with no ad loaded).
        val backed = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        backed.onBackPressedDispatcher.onBackPressed()
        assertTrue(backed.isFinishing)

        val mirroring = Robolectric.buildActivity(GuideCastMirroringActivity::class.java).setup().get()
        mirroring.findViewById<View>(R.id.headline).performClick()
        assertEquals("android.settings.CAST_SETTINGS", shadowOf(app).nextStartedActivity.action)
        // A device without cast settings gets the toast instead.
        shadowOf(app).checkActivities(true)
        Robolectric.buildActivity(GuideCastMirroringActivity::class.java).setup().get()
            .findViewById<View>(R.id.headline).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.cast_settings_unavailable), ShadowToast.getTextOfLatestToast())
    }
}
