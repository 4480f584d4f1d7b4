package fxc.dev.app.connect

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.ui.dialogs.ManualConnectDialog
import fxc.dev.app.widgets.dialog.TextInputDialog
import androidx.recyclerview.widget.RecyclerView
import fxc.dev.app.R
import fxc.dev.app.ui.connectdevice.ConnectDeviceActivity
import fxc.dev.app.ui.main.MainActivity
import fxc.dev.app.ui.remotetv.RemoteTVActivity
import fxc.dev.app.domain.model.device.GeneralDevice
import fxc.dev.app.domain.model.roku.model.RokuDevice
import fxc.dev.app.utils.AppPref
import tv.brands.RokuTv
import tv.brands.SonyTv
import fxc.dev.app.data.repository.DeviceRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The user's way to the remote and its connect screen, shared by the connect and remote tests. */
object RemoteFlow {
    val app get() = RuntimeEnvironment.getApplication()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the app's background work (TV calls) finish, running the main thread meanwhile. */
    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** The phone is on Wi-Fi. */
    fun online() {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** Home, then its remote scene. */
    fun openRemote(): ActivityController<RemoteTVActivity> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val scenes = main.findViewById<RecyclerView>(R.id.recycler)
        val position = 3
        scenes.scrollToPosition(position)
        idle()
        scenes.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(RemoteTVActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(RemoteTVActivity::class.java, intent).setup()
    }

    /** The remote with no TV chosen: its device card opens the connect screen. */
    fun openConnectScreen(remote: RemoteTVActivity): ActivityController<ConnectDeviceActivity> {
        remote.findViewById<View>(R.id.card).performClick()
        idle()
        val intent: Intent = shadowOf(app).nextStartedActivity
        assertEquals(ConnectDeviceActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(ConnectDeviceActivity::class.java, intent).setup()
    }

    /** The row of the connect screen's list showing this name, once it shows. */
    fun row(screen: ConnectDeviceActivity, name: String): View {
        val list = screen.findViewById<RecyclerView>(R.id.recycler_devices)
        var found: View? = null
        waitFor("$name in the list") {
            list.measure(0, 0)
            list.layout(0, 0, 1080, 4000)
            found = (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.device_name).text.toString() == name }
            found != null
        }
        return found!!
    }

    /** The remote comes back to the front after the connect screen closed. */
    fun backToRemote(remote: ActivityController<RemoteTVActivity>) {
        remote.pause().stop().start().resume()
        idle()
    }

    /** The connect screen's manual entry: address, name, brand position (Vizio, Sony, Fire TV). */
    fun enterManually(screen: ConnectDeviceActivity, ip: String, name: String, brand: Int) {
        screen.findViewById<TextView>(R.id.btn_manual_connect).performClick()
        idle()
        if (screen.supportFragmentManager.findFragmentByTag("ManualConnectDialog") == null) {
            // The button ignores taps within 2 s of the one it took (DebouncedClickListener).
            Thread.sleep(2100)
            screen.findViewById<TextView>(R.id.btn_manual_connect).performClick()
            idle()
        }
        val dialog = screen.supportFragmentManager.findFragmentByTag("ManualConnectDialog") as ManualConnectDialog
        dialog.binding.ipAddressInput.setText(ip)
        dialog.binding.nameInput.setText(name)
        dialog.binding.brandSpinner.setSelection(brand)
        idle()
        dialog.binding.connectButton.performClick()
        idle()
    }

    /** The remote's connect screen, a TV entered by hand at this machine's address, and its row tapped. */
    fun connectByHand(remote: RemoteTVActivity, name: String, brand: Int): ConnectDeviceActivity {
        val screen = openConnectScreen(remote).get()
        enterManually(screen, "127.0.0.1", name, brand)
        row(screen, name).performClick()
        return screen
    }

    /** This Roku stand-in, at its ECP port on this machine, is the chosen TV. */
    fun chooseRoku(roku: RokuTv) {
        AppPref.generalDevice = GeneralDevice.Roku(
            RokuDevice("http://127.0.0.1:${roku.ecpPort()}", roku.name, roku.serial, roku.serial)
        )
    }

    /** On Wi-Fi with this Roku chosen: the remote open on it. */
    fun rokuRemote(roku: RokuTv): RemoteTVActivity {
        online()
        chooseRoku(roku)
        return openRemote().get()
    }

    /** The Bravia entered by hand on the remote's connect screen and registered with the PIN the TV shows. */
    fun registerSony(remote: RemoteTVActivity, sony: SonyTv) {
        DeviceRepository.port = sony.port()
        val screen = connectByHand(remote, "Bravia", 1)
        enterPin(screen, sony.pin)
        waitFor("the Sony registration") { screen.isFinishing }
    }

    /** Types the PIN the TV shows into the screen's PIN dialog. */
    fun enterPin(screen: ConnectDeviceActivity, pin: String) {
        var dialog: TextInputDialog? = null
        waitFor("the PIN dialog") {
            dialog = screen.supportFragmentManager.fragments.filterIsInstance<TextInputDialog>().firstOrNull()
            dialog != null
        }
        dialog!!.binding.inputView.setText(pin)
        dialog!!.binding.positiveButton.performClick()
    }

    fun remoteTitle(remote: RemoteTVActivity): String = remote.findViewById<TextView>(R.id.title).text.toString()

    /** The remote's pager page at this position (0 keys, 1 trackpad, 2 number pad), shown. */
    fun page(remote: RemoteTVActivity, position: Int): View {
        val pager = remote.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.pager)
        // Robolectric's small default screen leaves the pager no room: lay the screen out phone-sized.
        fun layOut() = remote.window.decorView.run {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        layOut()
        idle()
        // Laid out at once: Robolectric's own next pass, at its small size, scrolls the pager back.
        pager.setCurrentItem(position, false)
        layOut()
        return remote.supportFragmentManager.findFragmentByTag("f$position")!!.requireView()
    }

    /** A finger put down on the trackpad and lifted dx, dy pixels away. */
    fun swipe(trackpad: View, dx: Float, dy: Float) {
        val down = android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 300f, 300f, 0)
        val up = android.view.MotionEvent.obtain(0, 100, android.view.MotionEvent.ACTION_UP, 300f + dx, 300f + dy, 0)
        trackpad.dispatchTouchEvent(down)
        trackpad.dispatchTouchEvent(up)
        idle()
    }
}
