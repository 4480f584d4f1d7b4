// Stand-in for WorkManager's Processor as the work scheduler's copy names it (welrabex.WorkRunner): the
// ids whose work was asked to stop.
package welrabex

import app.shared.WorkGenerationalId
import java.util.concurrent.CopyOnWriteArrayList

class WorkRunner {
    val cancelled = CopyOnWriteArrayList<WorkGenerationalId?>()

    fun cancelWork(id: WorkGenerationalId?, interrupt: Boolean) {
        cancelled.add(id)
    }
}
