package rokucore

import rokurequest.KeypressCommand
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Sends one ECP command to a Roku. The parser, when given, turns the reply body into a result.
 */
class RokuRequest(val command: KeypressCommand, val parser: ((String) -> Any?)?) {

    /**
     * Blocking network call: run it off the main thread. Throws IOException when the TV can't be
     * reached or answers with an error status.
     */
    fun send(): Any? {
        val connection = URL(command.url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = command.method
            connection.connectTimeout = 5000
            connection.readTimeout = 5000
            connection.doOutput = true
            // ECP takes the key from the path; the body is empty.
            connection.outputStream.close()
            val status = connection.responseCode
            if (status !in 200..299) {
                throw IOException("Roku answered $status for ${command.url}")
            }
            val body = connection.inputStream.bufferedReader().use { it.readText() }
            return parser?.invoke(body) ?: body
        } finally {
            connection.disconnect()
        }
    }
}
