package app.logging

import timber.log.Timber

/**
 * Log calls of the ad callbacks; their messages were dropped from the build, so each logs the
 * place it was made from.
 */
object LogTree {
    fun debug() {
        Timber.d(caller())
    }

    fun error() {
        Timber.e(caller())
    }

    private fun caller(): String = Throwable().stackTrace.getOrNull(2)?.toString() ?: ""
}
