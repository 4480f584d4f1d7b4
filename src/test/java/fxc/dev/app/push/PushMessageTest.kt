/*
 * Creates the messaging service through Robolectric and passes it RemoteMessages built from
 * Bundles that hold the gcm.n notification keys plus a "screen" data entry. It reads what was
 * posted from the shadow NotificationManager. The first message must give a notification with that
 * title, text and channel, and its content PendingIntent must open SplashActivity with the screen
 * extra. A second message must keep its own extra in its tap intent instead of reusing the first
 * one's.
 */
package fxc.dev.app.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import fxc.dev.app.AppTestRunner
import fxc.dev.app.service.AppFirebaseMessagingService
import fxc.dev.app.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class PushMessageTest {

    @Test
    fun messageShowsNotificationWhoseTapOpensSplashWithTheData() {
        val service = Robolectric.buildService(AppFirebaseMessagingService::class.java).create().get()
        val bundle = Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "New feature")
            putString("gcm.n.body", "Cast from the web")
            putString("screen", "online_cast")
        }

        service.onMessageReceived(RemoteMessage(bundle))

        val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Exactly one notification may exist after the first message.
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("New feature", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Cast from the web", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("fcm_app_channel", posted.channelId)
        // savedIntent is the Intent wrapped by the PendingIntent, so its component and extras can
        // be read here.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)
        assertEquals("online_cast", tap.getStringExtra("screen"))

        // A second message's tap carries its own data, not the first one's.
        service.onMessageReceived(RemoteMessage(Bundle(bundle).apply {
            putString("gcm.n.title", "Remote")
            putString("screen", "remote")
        }))
        // Picking the notification by title works whether the second one replaced the first or
        // sits beside it.
        val second = shadowOf(manager).allNotifications.single {
            it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() == "Remote"
        }
        assertEquals("remote", shadowOf(second.contentIntent).savedIntent.getStringExtra("screen"))
    }
}
