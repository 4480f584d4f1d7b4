package app.http

import okio.ByteString
import stream.DataSink
import stream.StreamSource
import stream.Timeout
import java.io.File
import java.io.FileInputStream

/**
 * A kind of 0 means file is a File. Any other kind means it is a ByteString.
 */
class FileOrBytesRequestBody(
    val mediaType: MediaType?,
    val file: Any?,
    val kind: Int,
) : RequestBody() {
    override fun contentLength(): Long {
        return when (kind) {
            // The length is read from the file on each call rather than stored.
            0 -> (file as File).length()
            else -> (file as ByteString).h().toLong()
        }
    }

    override fun contentType(): MediaType? {
        val type = when (kind) {
            0 -> mediaType
            else -> mediaType
        }
        return type
    }

    override fun writeTo(sink: DataSink) {
        when (kind) {
            0 -> {
                val file = (file as File)
                // use closes the file stream even when writeAll throws.
                val source = StreamSource(FileInputStream(file), Timeout.NONE)
                source.use(sink::writeAll)
            }

            else -> sink.writeByteString(file as ByteString)
        }
    }
}
