/*
 * Converts a Kotlin Duration to milliseconds, dropping any fraction toward zero.
 */
package duration

import kotlin.time.Duration

object DurationUtils {
    fun toMillis(duration: Duration): Long = duration.inWholeMilliseconds
}
