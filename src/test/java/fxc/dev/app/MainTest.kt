/*
 * Walks the home screen with no connected device and no purchase. It covers each scene tile, the
 * three top icons, the title tracking the connected device, the exit dialog on back, and the
 * reinstall dialog that a remote config value brings up. Results are read from Robolectric's queue
 * of started intents, one per action, so each tap is checked against the start it caused. Cast
 * features land on the guide with a className extra naming the final screen; the remote tile and
 * the icons start their screens directly.
 */
package fxc.dev.app

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cast.CastDeviceManager
import app.ui.dialogs.ReInstallDialog
import app.connect.state.DeviceSuccess
import com.connectsdk.device.ConnectableDevice
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import fxc.dev.app.ui.guide.GuideActivity
import fxc.dev.app.ui.main.MainActivity
import fxc.dev.app.ui.remotetv.RemoteTVActivity
import fxc.dev.app.ui.setting.SettingActivity
import fxc.dev.app.widgets.dialog.ExitAppDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AppTestRunner::class)
class MainTest {

    @Test
    fun homeScenesIconsDeviceBackAndReinstall() {
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val scenes = main.findViewById<RecyclerView>(R.id.recycler)
        fun started(): Intent = shadowOf(app).nextStartedActivity
        fun tapScene(title: Int) {
            // The order must match MainViewModel.getScreencastScenes, which supplies the tiles. A
            // title missing from this list gives -1, and the lookup below fails.
            val position = listOf(
                R.string.widget_multi_mode, R.string.widget_online_screen,
                R.string.widget_quicksetting_screen, R.string.widget_remote_tv
            ).indexOf(title)
            // Off-screen rows have no view holder, so the list is scrolled and the looper idled to
            // lay the row out before it is looked up.
            scenes.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            val scene = scenes.findViewHolderForAdapterPosition(position)!!.itemView
            // Guards against the order drifting: the row at this position must show the expected
            // title.
            assertEquals(main.getString(title), scene.findViewById<TextView>(R.id.name).text.toString())
            scene.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        // No device and no purchase: each cast feature goes to the guide, named by className.
        tapScene(R.string.widget_multi_mode)
        assertEquals("GUIDE_CAST_MIRRORING_ACTIVITY", started().getStringExtra("className"))
        tapScene(R.string.widget_online_screen)
        assertEquals("ONLINE_CAST_ACTIVITY", started().getStringExtra("className"))
        // The media-read permissions are held from here on, so the local-cast tap below runs with
        // them.
        shadowOf(app).grantPermissions(
            "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
            "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"
        )
        tapScene(R.string.widget_quicksetting_screen)
        assertEquals("LOCAL_CAST_ACTIVITY", started().getStringExtra("className"))
        tapScene(R.string.widget_remote_tv)
        assertEquals(RemoteTVActivity::class.java.name, started().component!!.className)

        // Top icons: scan (through the guide), guide, settings.
        main.findViewById<View>(R.id.icon).performClick()
        // Scanning goes through the guide, so only its className is checked; the guide and
        // settings icons are matched by class.
        assertEquals("SCAN_DEVICE_ACTIVITY", started().getStringExtra("className"))
        main.findViewById<View>(R.id.container).performClick()
        assertEquals(GuideActivity::class.java.name, started().component!!.className)
        main.findViewById<View>(R.id.badge).performClick()
        assertEquals(SettingActivity::class.java.name, started().component!!.className)

        // The connected device's name shows as the title.
        CastDeviceManager.deviceState.value = DeviceSuccess(ConnectableDevice("127.0.0.1", "Living Room TV", "m", "x"))
        // Idling the looper lets observers of the new state run before the title is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Living Room TV", main.findViewById<TextView>(R.id.title).text.toString())

        // Back shows the exit dialog.
        // (The exit dialog is throttled to one a second from boot, and shows after a short delay.)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        main.onBackPressedDispatcher.onBackPressed()
        // The one-second waits before and after back cover the throttle and the dialog's delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(main.supportFragmentManager.fragments.any { it is ExitAppDialog })
        // Its first button closes it.
        (main.supportFragmentManager.fragments.first { it is ExitAppDialog } as ExitAppDialog).binding.firstButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.supportFragmentManager.fragments.none { it is ExitAppDialog })

        // With the remote reinstall link set, the home screen asks to reinstall from it.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("a306_navigate_reinstalling" to "https://example.com/app"))
        val second = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails the test if no dialog has that tag.
        val reinstall = second.supportFragmentManager.findFragmentByTag("ReInstallDialog") as ReInstallDialog
        reinstall.binding.tvConfirm.performClick()
        // Confirming starts an intent whose data is the configured link.
        assertEquals("https://example.com/app", started().dataString)
    }
}
