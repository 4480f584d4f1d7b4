// Stand-in for AndroidAsync's SimpleCancellable.
package tasks

class CancelHandle {
    var isCancelled: Boolean = false
        private set

    fun cancel(): Boolean {
        isCancelled = true
        return true
    }
}
