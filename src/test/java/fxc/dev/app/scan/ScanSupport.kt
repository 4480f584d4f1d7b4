package fxc.dev.app.scan

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fxc.dev.app.R
import fxc.dev.app.ui.scandevice.ScanDeviceActivity
import org.junit.After
import org.robolectric.Shadows.shadowOf
import tv.CastTv
import java.time.Duration

// The stand-in TVs answer on their own threads: run the main looper (and its clock) until the
// condition holds.
fun waitFor(seconds: Long = 10, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
}

fun ScanDeviceActivity.names(): List<String> {
    shadowOf(Looper.getMainLooper()).idle()
    val list = findViewById<RecyclerView>(R.id.recycler)
    return (0 until list.childCount).map {
        list.getChildAt(it).findViewById<TextView>(R.id.device_name).text.toString()
    }
}

// The list row showing the device with this name.
fun ScanDeviceActivity.row(name: String): View {
    val list = findViewById<RecyclerView>(R.id.recycler)
    waitFor { names().contains(name) }
    return (0 until list.childCount).map { list.getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.device_name).text.toString() == name }
}

fun ScanDeviceActivity.tap(name: String) {
    row(name).findViewById<View>(R.id.item_layout).performClick()
}

/** The scan tests' two stand-in TVs, closed after each test. */
abstract class TwoTvsTest {
    protected val livingRoom = CastTv("Living Room TV", "Acme", "Acme 55", "DLNA")
    protected val bedroom = CastTv("Bedroom TV", "Acme", "Acme 43", "DLNA")

    @After
    fun closeTvs() {
        livingRoom.close()
        bedroom.close()
    }
}
