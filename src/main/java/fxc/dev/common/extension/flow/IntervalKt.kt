/*
 * Builds a cold flow that waits initialDelay milliseconds, then emits 0, 1, 2 and so on, pausing
 * period milliseconds after each value until the collector cancels.
 */
package fxc.dev.common.extension.flow

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun interval(initialDelay: Long, period: Long): Flow<Long> {
    // Negative values fail fast here.
    require(initialDelay >= 0) { "Expected non-negative delay, but has $initialDelay ms" }
    require(period >= 0) { "Expected non-negative delay, but has $period ms" }
    return flow {
        delay(TimeUnit.MILLISECONDS.toMillis(initialDelay))
        var counter = 0L
        while (true) {
            emit(counter++)
            delay(TimeUnit.MILLISECONDS.toMillis(period))
        }
    }
}
