// Stand-in for the GMS measurement worker scheduler.
package measurement

class MeasurementScheduler {
    private val worker: Thread? = null

    fun checkOnWorkerThread() {
        if (Thread.currentThread() !== worker) throw IllegalStateException("Call expected from worker thread")
    }
}
