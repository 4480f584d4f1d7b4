package logging

import timber.log.Timber

/**
 * Info and error log, through Timber (nothing is printed unless a tree is planted).
 */
object LoggerHolder {
    val logger = Logger

    /**
     * Whether the debug log is on (Logger.initialize has planted its tree).
     */
    fun isDebugBuild(): Boolean = Timber.treeCount > 0

    fun info(message: String?) {
        Timber.i(message)
    }

    fun error(message: String?) {
        Timber.e(message)
    }

    /**
     * The build dropped these calls' messages, so the place of the call is logged.
     */
    fun logDebug() {
        Timber.d(Throwable().stackTrace.getOrNull(1)?.toString())
    }

    /**
     * Called once a component of the in-house SDKs is set up; logs where, like logDebug.
     */
    fun initThreadLocals() {
        Timber.d(Throwable().stackTrace.getOrNull(1)?.toString())
    }
}
