/*
 * Checks the three-page introduction. Its next button is ignored until a delay has passed, then
 * pages forward. After the last page the app opens the notification request screen, or the home
 * screen if the permission is already held. Time moves forward by idling the main looper for whole
 * seconds.
 */
package fxc.dev.app

import android.os.Looper
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import fxc.dev.app.ui.introduction.IntroductionActivity
import fxc.dev.app.ui.main.MainActivity
import fxc.dev.app.ui.notification.RequestNotificationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AppTestRunner::class)
class IntroductionTest {

    @Test
    fun threePagesNextAfterDelayThenNotificationOrHome() {
        val app = RuntimeEnvironment.getApplication()
        fun open() = Robolectric.buildActivity(IntroductionActivity::class.java).setup().get()
        fun wait(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        val intro = open()
        val pager = intro.findViewById<ViewPager2>(R.id.pager)
        val next = intro.findViewById<View>(R.id.next_text)
        assertEquals(3, pager.adapter!!.itemCount)

        // Before the delay next does nothing.
        next.performClick()
        wait(1)
        assertEquals(0, pager.currentItem)
        // After four seconds in all the delay is over, so it is longer than one second and no
        // longer than four.
        wait(3)
        next.performClick()
        assertEquals(1, pager.currentItem)
        next.performClick()
        assertEquals(2, pager.currentItem)
        next.performClick()
        // The third click, on the last page, leaves the introduction; the wait lets the posted
        // start run.
        wait(1)
        // API 35 without the notification permission: the request screen comes next.
        assertEquals(RequestNotificationActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The queue is empty after that one start, so the home screen was not opened as well.
        assertNull(shadowOf(app).nextStartedActivity)

        // With the permission held, the end goes straight home.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        // The application's shadow keeps the grant, so this second activity sees it.
        val second = open()
        wait(4)
        repeat(3) { second.findViewById<View>(R.id.next_text).performClick() }
        wait(1)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
