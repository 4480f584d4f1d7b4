// Stand-in for AndroidAsync's SimpleCancellable.
package tasks

class CancelHandle {
    var isCancelled: Boolean = false
        private set

    /**
     * False when it was already cancelled, as the library answers.
     */
    fun cancel(): Boolean {
        if (isCancelled) return false
        isCancelled = true
        return true
    }
}
