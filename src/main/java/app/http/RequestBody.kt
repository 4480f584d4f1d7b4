/*
 * Gives the request body types a common base and a set of static create overloads. String content
 * goes through RequestBodyFactory.createFromString, and byte arrays go through createFromBytes,
 * which checks the range. Files and ByteStrings become a FileOrBytesRequestBody with kind 0 or 1.
 * The overloads differ only in argument order and defaults, so each argument order builds the same
 * kind of body.
 */
package app.http

import okhttp3.MediaType
import okio.BufferedSink
import okio.ByteString
import java.io.File

/**
 * The body is neither duplex nor one-shot, so OkHttp may call writeTo more than once, for example
 * on a retry, and each subclass writes its full content each time.
 */
abstract class RequestBody : okhttp3.RequestBody() {
    override fun isDuplex(): Boolean {
        return false
    }

    override fun isOneShot(): Boolean {
        return false
    }

    abstract override fun contentLength(): Long

    abstract override fun contentType(): MediaType?

    abstract override fun writeTo(sink: BufferedSink)

    companion object {
        @JvmStatic
        fun create(contentType: MediaType?, file: File): RequestBody {
            return FileOrBytesRequestBody(contentType, file, 0)
        }

        @JvmStatic
        fun create(
            content: String,
            contentType: MediaType?
        ): RequestBody {
            return RequestBodyFactory.createFromString(
                content,
                contentType
            )
        }

        @JvmStatic
        fun create(content: ByteString, contentType: MediaType?): RequestBody {
            return FileOrBytesRequestBody(contentType, content, 1)
        }

        // Sends the rest of the array from offset: a size of 10 and an offset of 3 give 7 bytes.
        // An offset above the size gives a negative count, and createFromBytes then throws
        // ArrayIndexOutOfBoundsException.
        @JvmStatic
        fun create(contentType: MediaType?, content: ByteArray): RequestBody {
            return RequestBodyFactory.createFromBytes(
                content,
                contentType,
                0,
                content.size
            )
        }

        @JvmStatic
        fun create(contentType: MediaType?, content: ByteArray, offset: Int): RequestBody {
            return RequestBodyFactory.createFromBytes(
                content,
                contentType,
                offset,
                content.size - offset
            )
        }

        @JvmStatic
        fun create(contentType: MediaType?, body: ByteString): RequestBody {
            return FileOrBytesRequestBody(contentType, body, 1)
        }

        @JvmStatic
        fun create(content: ByteArray): RequestBody {
            return RequestBodyFactory.createFromBytes(
                content,
                null as MediaType?,
                0,
                content.size
            )
        }

        // The factory defaults fill in an offset of 0 and the whole array.
        @JvmStatic
        fun create(content: ByteArray, contentType: MediaType?): RequestBody {
            return RequestBodyFactory.createFromBytes(
                content,
                contentType
            )
        }

        // The count defaults to array.size - offset, as in the offset overload above.
        @JvmStatic
        fun create(content: ByteArray, contentType: MediaType?, offset: Int): RequestBody {
            return RequestBodyFactory.createFromBytes(
                content,
                contentType,
                offset
            )
        }

        @JvmStatic
        fun create(file: File, contentType: MediaType?): RequestBody {
            return FileOrBytesRequestBody(contentType, file, 0)
        }

        @JvmStatic
        fun create(contentType: MediaType?, content: String): RequestBody {
            return RequestBodyFactory.createFromString(
                content,
                contentType
            )
        }

        // Takes an explicit slice. createFromBytes throws ArrayIndexOutOfBoundsException when
        // offset or byteCount is negative, or when offset + byteCount runs past the end of the
        // array.
        @JvmStatic
        fun create(
            contentType: MediaType?,
            array: ByteArray,
            offset: Int,
            byteCount: Int
        ): RequestBody {
            return RequestBodyFactory.createFromBytes(
                array,
                contentType,
                offset,
                byteCount
            )
        }

        // offset defaults to 0 but byteCount has no default, so a caller who skips offset must
        // pass byteCount by name.
        @JvmStatic
        fun create(
            content: ByteArray,
            contentType: MediaType?,
            offset: Int = 0,
            byteCount: Int
        ): RequestBody {
            return RequestBodyFactory.createFromBytes(
                content,
                contentType,
                offset,
                byteCount
            )
        }

        // As create(String, MediaType?): the type's charset, else UTF-8.
        @JvmStatic
        fun String.toRequestBody(contentType: MediaType?): RequestBody = create(this, contentType)
    }
}
