/*
 * Feeds the push token listener completed tasks that hold a token, and checks the upload against a
 * local in-house server. A closed server makes the first upload fail and leaves the stored token
 * empty. A live server then receives it, and the token is kept in AppPref. A third delivery of the
 * same token must not post again. The callback added to provider.listeners records each token it
 * is told; after three deliveries it holds one entry.
 */
package fxc.dev.app.push

import android.os.Looper
import com.google.android.gms.tasks.Tasks
import com.tallatix.android.fcm.MsgService
import fxc.dev.app.AppTestRunner
import fxc.dev.app.utils.AppPref
import inhouse.InHouseServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class DeviceTokenUploadTest {

    @Test
    fun newTokenIsPostedOnceAndKeptAndAFailedUploadIsRetried() {
        // !! throws unless the service singleton already exists when the test starts.
        val service = MsgService.instance!!
        val provider = service.fcmServiceProvider
        val heard = ArrayList<String>()
        provider.listeners.add { heard.add(it) }

        // Server down: nothing is kept, so the same token goes up again later.
        val down = InHouseServer(1_000).apply { close() }
        service.fcmSettings.baseUrl = down.baseUrl()
        provider.getFcmTokenListener().onComplete(Tasks.forResult<Any>("token-1"))
        // This fixed wait gives the failed attempt time to finish before the check that nothing
        // was stored.
        Thread.sleep(1_000)
        assertEquals("", AppPref.fcmDeviceToken)

        InHouseServer(30_000).use { server ->
            service.fcmSettings.baseUrl = server.baseUrl()
            provider.getFcmTokenListener().onComplete(Tasks.forResult<Any>("token-1"))
            val deadline = System.currentTimeMillis() + 30_000
            // Polls every 50 ms for at most 30 s; the assertion below reports a timeout.
            while (AppPref.fcmDeviceToken != "token-1" && System.currentTimeMillis() < deadline) Thread.sleep(50)
            assertEquals("token-1", AppPref.fcmDeviceToken)

            // The same token again is not sent.
            provider.getFcmTokenListener().onComplete(Tasks.forResult<Any>("token-1"))
            Thread.sleep(500)
            // The sleep and the main looper drain let any repeat upload or main-thread callback
            // finish before the server's requests are counted.
            shadowOf(Looper.getMainLooper()).idle()

            // single() fails if the repeated token was posted a second time.
            val posted = server.received.single()
            assertEquals("POST", posted.method)
            assertEquals("/push-device-token", posted.path)
            assertTrue(posted.body, posted.body.contains("\"deviceToken\":\"token-1\""))
            assertTrue(posted.body, posted.body.contains("\"deviceTokenType\":\"fcm\""))
            assertEquals(listOf("token-1"), heard)
        }
    }
}
