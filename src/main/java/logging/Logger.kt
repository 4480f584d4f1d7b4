package logging

import timber.log.Timber

/**
 * The app's debug log, through Timber (nothing is printed unless a tree is planted).
 */
object Logger {
    /**
     * Plants the debug tree that prints every log call; once, however often it is called.
     */
    fun initialize() {
        if (Timber.treeCount == 0) Timber.plant(Timber.DebugTree())
    }

    fun logDebug(message: String) {
        Timber.d(message)
    }

    /**
     * The build dropped these calls' messages, so the place of the call is logged.
     */
    fun logDebug() {
        Timber.d(Throwable().stackTrace.getOrNull(1)?.toString())
    }

    /**
     * The build dropped these calls' messages, so the place of the call is logged.
     */
    fun log() {
        Timber.i(Throwable().stackTrace.getOrNull(1)?.toString())
    }

    /**
     * The build dropped these calls' messages, so the place of the failure is logged.
     */
    fun logError() {
        Timber.e(Throwable().stackTrace.getOrNull(1)?.toString())
    }

    fun debug(message: String) {
        Timber.d(message)
    }

    /** The WhisperLink SDK's debug and warning log lines. */
    fun debug(tag: String, message: String, t: Throwable?) {
        Timber.tag(tag).d(t, message)
    }

    fun warn(tag: String, message: String, t: Throwable?) {
        Timber.tag(tag).w(t, message)
    }
}
