package fxc.dev.app.net

import org.robolectric.RuntimeEnvironment
import com.bykv.vk.openvk.nF.nF.nF.jeH.jeH
import fxc.dev.app.AppTestRunner
import mediacache.CachedMediaDataSource
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File
import java.io.FileOutputStream

/** CachedMediaDataSource reads a video through its file cache, waiting for bytes still downloading. */
@RunWith(AppTestRunner::class)
class CachedMediaDataSourceTest {
    @Test
    fun readsTheCachedFileAndWaitsForBytesStillComing() {
        val context = RuntimeEnvironment.getApplication()
        val dir = File(context.cacheDir, "video").apply { mkdirs() }

        // A complete file: its length is the size, reads come from it, the end reads as -1.
        File(dir, "done").writeBytes("0123456789".toByteArray())
        val done = CachedMediaDataSource(context, jeH("http://127.0.0.1/v.mp4", "done", dir.path))
        assertEquals(10L, done.getSize())
        val buffer = ByteArray(4)
        assertEquals(4, done.readAt(3, buffer, 0, 4))
        assertArrayEquals("3456".toByteArray(), buffer)
        assertEquals(-1, done.readAt(10, buffer, 0, 4))
        done.close()

        // A file still downloading: a read past what is on disk waits until the bytes arrive.
        val coming = CachedMediaDataSource(context, jeH("http://127.0.0.1/w.mp4", "coming", dir.path))
        Thread {
            Thread.sleep(300)
            FileOutputStream(File(dir, "coming.temp"), true).use { it.write("abcdef".toByteArray()) }
        }.start()
        val read = coming.readAt(2, buffer, 0, 4)
        assertEquals(4, read)
        assertArrayEquals("cdef".toByteArray(), buffer)
        coming.close()
    }
}
