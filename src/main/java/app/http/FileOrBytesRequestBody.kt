/*
 * Sends either a file or a ByteString as a request body, and kind chooses which: 0 reads the value
 * as a File, and any other kind reads it as a ByteString.
 */
package app.http

import okhttp3.MediaType
import okio.BufferedSink
import okio.ByteString
import okio.source
import java.io.File
import java.io.FileInputStream

class FileOrBytesRequestBody(
    val mediaType: MediaType?,
    val file: Any?,
    val kind: Int,
) : RequestBody() {
    override fun contentLength(): Long {
        return when (kind) {
            // The length is read from the file on each call rather than stored.
            0 -> (file as File).length()
            else -> (file as ByteString).size.toLong()
        }
    }

    override fun contentType(): MediaType? {
        val type = when (kind) {
            0 -> mediaType
            else -> mediaType
        }
        return type
    }

    override fun writeTo(sink: BufferedSink) {
        when (kind) {
            0 -> {
                val file = (file as File)
                // Each write opens a fresh stream, and use closes it even when writeAll throws.
                val source = FileInputStream(file).source()
                source.use(sink::writeAll)
            }

            else -> sink.write(file as ByteString)
        }
    }
}
