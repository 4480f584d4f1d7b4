package fxc.dev.app.localcast

import android.content.ContentValues
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fxc.dev.app.AppTestRunner
import fxc.dev.app.R
import fxc.dev.app.localcast.LocalCast.addMedia
import fxc.dev.app.localcast.LocalCast.cast
import fxc.dev.app.localcast.LocalCast.connect
import fxc.dev.app.localcast.LocalCast.fetch
import fxc.dev.app.localcast.LocalCast.idle
import fxc.dev.app.localcast.LocalCast.itemAt
import fxc.dev.app.localcast.LocalCast.waitFor
import fxc.dev.app.localcast.LocalCast.wifiOnThisMachine
import fxc.dev.app.ui.localcast.LocalCastActivity
import fxc.dev.app.utils.AppPref
import fxc.dev.common.premium.PremiumManager
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import java.io.File

@RunWith(AppTestRunner::class)
class CastMediaTest : LivingRoomTvTest() {
    @Test
    fun aPhotoAVideoAndASongPlayOnTheTvFromThePhonesServerAndGoIntoTheHistory() {
        wifiOnThisMachine()
        connect(tv)
        PremiumManager.getInstance().updatePremiumStatus(true)
        // The photo and the video share the camera folder, so the second cast needs the other server.
        val camera: ContentValues.() -> Unit = { put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/Camera/") }
        val photo = addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "beach.jpg", "image/jpeg", ByteArray(3000) { it.toByte() }, 1_765_000_000L, camera)
        val video = addMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "party.mp4", "video/mp4", ByteArray(5000) { (it * 7).toByte() }, 1_765_000_100L, camera)
        assertEquals(File(photo).parent, File(video).parent)
        val sale = addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "50%off+1.jpg", "image/jpeg", ByteArray(300) { it.toByte() }, 1_765_000_300L, camera)
        val song = addMedia(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "tune.mp3", "audio/mpeg", ByteArray(4000) { (it * 3).toByte() }, 1_765_000_200L)

        // Each kind is listed alone, so each screen shows its own files (the stand-in store lists every file
        // under each kind's address).
        cast(tv.media, "IMAGE", photo, 8585) { it.findViewById(R.id.view_click) }
        // A cast photo spends a free "video" cast: the callback counts media kinds by their order.
        waitFor("the photo's result") { AppPref.castVideoFree == 0 }
        cast(tv.media, "VIDEO", video, 8080) { it.findViewById(R.id.view_click) }
        waitFor("the video's result") { AppPref.castOnlineFree == 0 }
        cast(tv.media, "AUDIO", song, 8080) { it }
        assertEquals(0, AppPref.castVideoFree)
        assertEquals(0, AppPref.castOnlineFree)

        // The hub lists what was cast, newest first.
        val hub = Robolectric.buildActivity(LocalCastActivity::class.java).setup().get()
        val recent = hub.binding.recycler
        waitFor("the recent list") { recent.adapter?.itemCount == 3 }
        assertEquals(listOf("tune", "party", "beach"), (0 until 3).map {
            recent.itemAt(it).findViewById<TextView>(R.id.name).text.toString()
        })

        // Choosing one there casts it again.
        recent.itemAt(2).performClick()
        waitFor("the TV to get the photo again") { tv.media.size == 4 }
        assertArrayEquals(File(photo).readBytes(), fetch(tv.media.last()))
        idle()
        assertEquals(View.VISIBLE, hub.binding.header.visibility)

        // A name with a plus and a percent sign is served too.
        cast(tv.media, "IMAGE", sale, 8585) { it.findViewById(R.id.view_click) }
    }
}
