// Stand-in for the GMS measurement worker scheduler: one worker thread runs the scheduled steps in order.
package measurement

import java.util.concurrent.Executors

class MeasurementScheduler {
    @Volatile
    private var worker: Thread? = null
    private val executor = Executors.newSingleThreadExecutor { task ->
        Thread(task, "Measurement Worker").also {
            it.isDaemon = true
            worker = it
        }
    }

    fun checkOnWorkerThread() {
        if (Thread.currentThread() !== worker) throw IllegalStateException("Call expected from worker thread")
    }

    fun schedule(task: Runnable) {
        executor.execute(task)
    }
}
