/*
 * Sends a slice of a byte array as a request body, covering byteCount bytes from offset.
 */
package app.http

import okhttp3.MediaType
import okio.BufferedSink

class ByteArrayRequestBody(
    val mediaType: MediaType?,
    val array: ByteArray,
    val byteCount: Int,
    val offset: Int
) : RequestBody() {
    override fun contentLength(): Long {
        return byteCount.toLong()
    }

    override fun contentType(): MediaType? {
        return mediaType
    }

    override fun writeTo(sink: BufferedSink) {
        // Writes the same slice on each call, so the body can be sent again.
        sink.write(array, offset, byteCount)
    }
}
