/*
 * Opens home with a TV already connected, follows the third home row to the local-cast hub, then
 * checks that each of the hub's three tiles opens the media list with its kind in EXTRA_TYPE.
 * Last, it binds one recent-row holder twice, first to a kept file and then to a missing one, and
 * checks that a click on the rebound row reaches no callback.
 */
package fxc.dev.app.localcast

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import fxc.dev.app.AppTestRunner
import fxc.dev.app.R
import fxc.dev.app.localcast.LocalCast.app
import fxc.dev.app.localcast.LocalCast.connect
import fxc.dev.app.localcast.LocalCast.idle
import fxc.dev.app.localcast.LocalCast.itemAt
import fxc.dev.app.domain.model.Media
import fxc.dev.app.ui.localcast.LocalCastActivity
import fxc.dev.app.ui.localcast.media.MediaActivity
import fxc.dev.app.ui.localcast.recent.RecentAdapter
import fxc.dev.app.ui.main.MainActivity
import fxc.dev.app.utils.constants.MediaType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(AppTestRunner::class)
class HubTest : LivingRoomTvTest() {
    @Test
    fun hubOpensFromHomeAndItsTilesListEachKindOfMedia() {
        // With a TV connected, home opens the hub straight away.
        connect(tv)
        // The media-read permissions are granted up front so home and the hub go on without asking
        // for them.
        shadowOf(app).grantPermissions(
            "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
            "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"
        )
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val scenes = main.findViewById<RecyclerView>(R.id.recycler)
        // Row 2 of home's list is the local-cast entry; idle lets the click start its activity.
        scenes.itemAt(2).performClick()
        idle()
        val hubIntent = shadowOf(app).nextStartedActivity
        assertEquals(LocalCastActivity::class.java.name, hubIntent.component!!.className)

        // The hub is built from the intent home started, so it gets whatever extras home put in.
        val hub = Robolectric.buildActivity(LocalCastActivity::class.java, hubIntent).setup().get()
        idle()
        // Each pair links a hub view to the EXTRA_TYPE its media screen must receive.
        for ((tile, type) in listOf(hub.binding.ctaContainer to "VIDEO", hub.binding.banner to "IMAGE", hub.binding.footer to "AUDIO")) {
            tile.performClick()
            idle()
            // nextStartedActivity takes the intent off the queue, so each pass sees only its own
            // tile's launch.
            val media = shadowOf(app).nextStartedActivity
            assertEquals(MediaActivity::class.java.name, media.component!!.className)
            assertEquals(type, media.getStringExtra("EXTRA_TYPE"))
        }

        // A recent row bound again, to a file that is gone, opens nothing.
        val opened = mutableListOf<Media>()
        val recent = RecentAdapter(app) { opened += it }
        // Only the kept file is written to disk; gone.jpg never exists.
        val kept = File(app.filesDir, "kept.jpg").apply { writeBytes(ByteArray(8)) }
        fun photo(file: File) = Media(file.path, file.name, "", MediaType.IMAGE, 0L, size = 8)
        recent.submitList(listOf(photo(kept), photo(File(app.filesDir, "gone.jpg"))))
        idle()
        val row = recent.onCreateViewHolder(FrameLayout(app), 0)
        recent.onBindViewHolder(row, 0)
        // Rebinding the holder to the missing file is the case under test: the click after it must
        // not reach the callback, not even with the kept file from the first bind.
        recent.onBindViewHolder(row, 1)
        row.binding.root.performClick()
        assertEquals(emptyList<Media>(), opened)
    }
}
