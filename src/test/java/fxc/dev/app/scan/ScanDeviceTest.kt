package fxc.dev.app.scan

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cast.CastDeviceManager
import app.connect.session.PairingSession
import com.connectsdk.discovery.SsdpSearch
import fxc.dev.app.AppTestRunner
import fxc.dev.app.R
import fxc.dev.app.ui.scandevice.ScanDeviceActivity
import fxc.dev.app.utils.constants.MediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import tv.CastTv
import weblink.LinkInfo
import java.time.Duration

@RunWith(AppTestRunner::class)
class ScanDeviceTest {
    private val tv = CastTv("Living Room TV", "Acme", "Acme 55", "DLNA")

    @After
    fun closeTv() = tv.close()

    // Lets the main looper run until the condition holds (the TV answers on other threads).
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun scanListsTheTvAndTappingConnectsIt() {
        SsdpSearch.address = tv.searchAddress()
        val screen = Robolectric.buildActivity(ScanDeviceActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recycler)
        waitFor { list.adapter!!.itemCount == 1 }
        shadowOf(Looper.getMainLooper()).idle()
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Living Room TV", row.findViewById<TextView>(R.id.device_name).text.toString())

        row.findViewById<android.view.View>(R.id.item_layout).performClick()
        waitFor { CastDeviceManager.connectedDevice != null }
        assertEquals("Living Room TV", CastDeviceManager.connectedDevice!!.friendlyName)

        PairingSession.castMedia(LinkInfo("http://127.0.0.1:1/movie.mp4", "Movie", MediaType.VIDEO))
        waitFor { tv.media.isNotEmpty() }
        assertEquals(listOf("http://127.0.0.1:1/movie.mp4"), tv.media)
    }
}
