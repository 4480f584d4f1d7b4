// Stand-in for WorkManager's WorkerWrapper as the work scheduler's copy names it (welrabex.WorkerWrapper):
// its result future's current value.
package welrabex

class WorkerWrapper {
    val resultFuture = FutureValue()

    class FutureValue {
        @Volatile
        var value: Any? = null
    }
}
