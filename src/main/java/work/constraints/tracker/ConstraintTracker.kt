/*
 * Tracks one piece of device state for a set of listeners. Subclasses read and track the state and
 * report it through setState. Under a shared lock, setState compares the new state with the last
 * one and, if it changed, posts a listener snapshot to the serial executor. Removing the last
 * listener calls stopTracking.
 */
package work.constraints.tracker

import android.content.Context
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.utils.taskexecutor.SerialExecutor
import app.ads.TaskRunnable
import java.util.LinkedHashSet

abstract class ConstraintTracker<T>(
    context: Context,
    val controller: androidx.work.impl.utils.taskexecutor.TaskExecutor,
) {
    /**
     * Only the application context is kept, so a tracker does not hold on to a shorter-lived
     * context.
     */
    val appContext: Context = context.applicationContext

    val lock: Any = Any()
    val listeners: MutableSet<ConstraintListener<T>> = LinkedHashSet()

    var currentState: T? = null

    fun removeListener(listener: ConstraintListener<T>) {
        synchronized(lock) {
            // Tracking stops only when this call removed the final listener. Removing an unknown
            // listener, or one while others remain, leaves tracking running.
            if (listeners.remove(listener) && listeners.isEmpty()) {
                stopTracking()
            }
        }
    }

    fun setState(newState: T) {
        synchronized(lock) {
            // A state that was never set always counts as changed.
            if (currentState == null || currentState != newState) {
                currentState = newState
                // Copies the listeners so the posted runnable sees a fixed list even if the set
                // changes later. Setting the same state twice notifies only once.
                val listenersList = listeners.toList()
                (controller.serialTaskExecutor as SerialExecutor)
                    .execute(TaskRunnable(listenersList, 4, this))
            }
        }
    }

    abstract fun readState(): T?

    abstract fun startTracking()

    abstract fun stopTracking()
}
