package fxc.dev.app.helper.webserver.service

import fi.iki.elonen.NanoHTTPD
import java.io.File
import java.io.FileInputStream

/**
 * Serves the files of one folder, so a TV can fetch the media it is sent by URL. Byte ranges are
 * honoured, since players seek by requesting them.
 */
class MediaFileServer(hostname: String?, port: Int, root: File) : NanoHTTPD(hostname, port) {
    private val root: File = root.canonicalFile

    override fun serve(session: IHTTPSession): Response {
        val name = session.uri.removePrefix("/")
        val file = File(root, name).canonicalFile
        // Only files inside the folder are served, whatever "../" the path holds.
        if (!file.isFile || file.parentFile != root) {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not found")
        }
        val mime = getMimeTypeForFile(file.name)
        val length = file.length()
        val range = session.headers["range"]?.let { parseRange(it, length) }
        val response = if (range == null) {
            newFixedLengthResponse(Response.Status.OK, mime, FileInputStream(file), length)
        } else {
            val (start, end) = range
            val input = FileInputStream(file).apply { skip(start) }
            newFixedLengthResponse(Response.Status.PARTIAL_CONTENT, mime, input, end - start + 1).apply {
                addHeader("Content-Range", "bytes $start-$end/$length")
            }
        }
        response.addHeader("Accept-Ranges", "bytes")
        return response
    }

    // "bytes=START-END", "bytes=START-" or "bytes=-SUFFIX"; null when it does not fit the file.
    private fun parseRange(header: String, length: Long): Pair<Long, Long>? {
        val spec = header.removePrefix("bytes=").substringBefore(',').trim()
        val first = spec.substringBefore('-')
        val last = spec.substringAfter('-', "")
        val start: Long
        val end: Long
        if (first.isEmpty()) {
            val suffix = last.toLongOrNull() ?: return null
            start = (length - suffix).coerceAtLeast(0)
            end = length - 1
        } else {
            start = first.toLongOrNull() ?: return null
            end = last.toLongOrNull()?.coerceAtMost(length - 1) ?: (length - 1)
        }
        return if (start in 0..end) start to end else null
    }
}
