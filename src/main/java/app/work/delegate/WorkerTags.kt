package app.work.delegate

import androidx.work.Logger

/**
 * Log tag used while delegating constrained work.
 */
object WorkerTags {
    /**
     * Shared tag for every log call in BackgroundTaskRunner's delegation branch.
     */
    @JvmField
    val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")
}
