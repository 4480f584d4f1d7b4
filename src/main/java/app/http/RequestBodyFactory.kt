package app.http

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import java.nio.charset.Charset

object RequestBodyFactory {
    fun createFromString(
        content: String,
        mediaType: MediaType?
    ): ByteArrayRequestBody {
        var charset = Charsets.UTF_8
        // With no charset in the type, content is encoded as UTF-8. The type becomes the parse of the
        // type text with "; charset=utf-8" appended. A null type stays null and uses UTF-8.
        val mediaType: MediaType? = if (mediaType != null) {
            val d: Charset? = mediaType.charset(null)
            if (d == null) {
                "$mediaType; charset=utf-8".toMediaTypeOrNull()
            } else {
                charset = d
                mediaType
            }
        } else mediaType
        val bytes: ByteArray = content.toByteArray(charset)
        return createFromBytes(mediaType, bytes, 0, bytes.size)
    }

    fun createFromBytes(
        array: ByteArray,
        mediaType: MediaType? = null,
        offset: Int = 0,
        byteCount: Int = array.size - offset
    ): ByteArrayRequestBody {
        return createFromBytes(
            mediaType,
            array,
            offset,
            byteCount
        )
    }

    fun createFromBytes(
        mediaType: MediaType?,
        array: ByteArray,
        offset: Int,
        byteCount: Int
    ): ByteArrayRequestBody {
        // the requested range must lie inside the array
        val arraySize = array.size.toLong()
        val start = offset.toLong()
        val count = byteCount.toLong()
        // OR-ing two longs gives a negative result if either one is negative. Example: size 10,
        // offset 4, count 7 throws because 10-4=6 is less than 7. Offset 10 with count 0 passes.
        if ((start or count) < 0L || start > arraySize || arraySize - start < count) {
            throw ArrayIndexOutOfBoundsException()
        }
        return ByteArrayRequestBody(mediaType, array, byteCount, offset)
    }
}
