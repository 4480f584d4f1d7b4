package fxc.dev.app.library

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import fxc.dev.app.AppTestRunner
import fxc.dev.app.R
import lanvivo.ResourceDrawableFactory
import lanvivo.TypedHolder
import loader.DataLoader
import loader.LoaderRegistry
import options.EncodeOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import resource.ResourceRef
import java.io.InputStream

// The image loader's copy: the drawable factory turns a bitmap resource into a drawable and a
// resource id into the app's android.resource Uri for the Uri loader; the bytes transcoder encodes it.
@RunWith(AppTestRunner::class)
class ImageTranscodersTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    // One test per class: the app (MainApplication) starts once per process.
    @Test
    fun drawableFactoryTurnsResourcesIntoDrawables() {
        val bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888)
        var released = false
        val source = object : ResourceRef {
            override fun get(): Any = bitmap
            override fun release() {
                released = true
            }
        }
        val factory = ResourceDrawableFactory(context.resources)

        val drawable = factory.transcode(source, EncodeOptions())!!.get() as BitmapDrawable
        assertSame(bitmap, drawable.bitmap)
        assertNull(factory.transcode(null, EncodeOptions()))

        factory.transcode(source, EncodeOptions())!!.release()
        assertTrue(released)

        // The bytes transcoder (JPEG at quality 100 by default) writes the bitmap out and releases it.
        released = false
        val bytes = TypedHolder(0.toByte(), 0).transcode(source, EncodeOptions()).get() as ByteArray
        assertTrue(bytes.isNotEmpty())
        assertTrue(released)

        val asked = ArrayList<Any?>()
        val registry = LoaderRegistry()
        registry.register(Uri::class.java, InputStream::class.java, DataLoader { asked.add(it); "stream" })
        val loader = ResourceDrawableFactory(context.resources).createLoader(registry)

        assertEquals("stream", loader.load(R.drawable.baseline_cast))
        assertEquals(listOf<Any?>(Uri.parse("android.resource://fxc.dev.app/drawable/baseline_cast")), asked)
        // An id no resource has loads nothing.
        assertNull(loader.load(0x7f7f0000))
        assertEquals(1, asked.size)
    }
}
