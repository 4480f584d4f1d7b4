/*
 * Starts a fake Samsung TV, points SamsungSocket at its port and stores a Samsung device before
 * opening the remote. That order lets the remote's start connect the socket. The test then presses
 * keys on three remote pages and checks the exact command sequence the TV received.
 */
package fxc.dev.app.remote

import android.net.Uri
import com.samsung.multiscreen.b_2
import fxc.dev.app.domain.model.samsung.samsungsocket.SamsungSocket
import tv.brands.SamsungTv
import android.view.View
import fxc.dev.app.AppTestRunner
import fxc.dev.app.R
import fxc.dev.app.connect.RemoteFlow
import fxc.dev.app.connect.RemoteFlow.app
import fxc.dev.app.connect.RemoteFlow.idle
import fxc.dev.app.connect.RemoteFlow.waitFor
import fxc.dev.app.domain.model.device.GeneralDevice
import fxc.dev.app.utils.AppPref
import fxc.dev.common.premium.PremiumManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * With premium and a Samsung chosen: the remote reconnects its socket on start, and the d-pad, a volume key, a digit and a trackpad swipe reach the TV as key commands.
 */
@RunWith(AppTestRunner::class)
class SamsungRemoteTest {

    @Test
    fun keysReachTheSamsung() {
        RemoteFlow.online()
        PremiumManager.getInstance().updatePremiumStatus(true)
        SamsungTv().use { samsung ->
            SamsungSocket.instance().defaultPort = samsung.port()
            AppPref.generalDevice = GeneralDevice.Samsung(
                b_2("uuid:samsung-1", "Samsung Q60", "Samsung SmartTV", Uri.parse("http://127.0.0.1:8001/api/v2/"), false)
            )
            val remote = RemoteFlow.openRemote().get()
            waitFor("the socket") { SamsungSocket.instance().isConnecting }
            // Exactly one open means the start connected once.
            assertEquals(1, samsung.opened.size)

            val keys = RemoteFlow.page(remote, 0)
            keys.findViewById<View>(R.id.btn_up).performClick()
            keys.findViewById<View>(R.id.btn_vol_up).performClick()
            // A 220 px vertical swipe gives one press plus one for the full 200 px, so KEY_DOWN is
            // sent twice.
            RemoteFlow.swipe(RemoteFlow.page(remote, 1).findViewById(R.id.divider), 0f, 220f)
            RemoteFlow.page(remote, 2).findViewById<View>(R.id.button_num1).performClick()
            waitFor("five keys") { samsung.keys.size == 5 }

            // The list is compared unsorted, so the commands must arrive in the order pressed.
            assertEquals(listOf("KEY_UP", "KEY_VOLUP", "KEY_DOWN", "KEY_DOWN", "KEY_1"), samsung.keys)
        }
    }
}
