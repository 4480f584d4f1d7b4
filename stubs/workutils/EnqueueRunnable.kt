// Stand-in for WorkManager's EnqueueRunnable, taking the tree's WorkContinuation copy (no work database
// behind it here, so running it only marks the continuation enqueued).
package workutils

import welrabex.WorkContinuation

internal class EnqueueRunnable(private val continuation: WorkContinuation) : Runnable {
    override fun run() {
        continuation.isEnqueued = true
    }
}
