package fxc.dev.app.util

import timber.log.Timber

/**
 * Runs the block and logs what it throws instead of crashing the screen.
 */
inline fun runSafely(block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        Timber.e(e)
    }
}
