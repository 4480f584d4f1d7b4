/*
 * Checks that opening the media screen with the type string "DOCUMENT" lists audio. One MP3 row is
 * inserted into the MediaStore audio table, and once the list holds it the test reads the screen's
 * header, its layout manager and the row's texts.
 */
package fxc.dev.app.localcast

import android.provider.MediaStore
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import fxc.dev.app.AppTestRunner
import fxc.dev.app.R
import fxc.dev.app.localcast.LocalCast.addMedia
import fxc.dev.app.localcast.LocalCast.itemAt
import fxc.dev.app.localcast.LocalCast.openMedia
import fxc.dev.app.localcast.LocalCast.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class UnknownTypeTest {

    @Test
    fun anUnknownTypeListsAudio() {
        // The 1536 content bytes and the SIZE of 1536 give the size text: 1536 / 1024 = 1.5, shown
        // as "1.5 KB".
        addMedia(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "song.mp3", "audio/mpeg", ByteArray(1536), 1_765_000_000L) {
            put(MediaStore.Audio.Media.ALBUM, "Album")
            put(MediaStore.Audio.Media.DURATION, 1000L)
            put(MediaStore.Audio.Media.SIZE, 1536L)
        }

        val screen = openMedia("DOCUMENT")
        val list = screen.binding.recycler
        waitFor("the audio list") { list.adapter?.itemCount == 1 }
        assertEquals("Audio", screen.binding.body.text.toString())
        // Audio rows appear as a plain list, not a grid.
        assertFalse(list.layoutManager is GridLayoutManager)
        val row = list.itemAt(0)
        // The shown name drops the ".mp3" extension.
        assertEquals("song", row.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("1.5 KB", row.findViewById<TextView>(R.id.tv_size).text.toString())
        // The type text comes from the "audio/mpeg" MIME type given above.
        assertEquals("MP3 audio", row.findViewById<TextView>(R.id.tv_type).text.toString())
    }
}
