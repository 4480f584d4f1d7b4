/*
 * Runs submitted tasks one after another on a wrapped executor. execute wraps each task together
 * with this executor and queues it, and scheduleNext moves the queue head into active and hands it
 * on. A new chain starts only when active is null; later tasks wait in the queue until
 * scheduleNext runs again.
 */
package app.serial

import java.util.ArrayDeque
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import tasks.TaskRunner
import app.util.TaskExecutor
import com.google.android.gms.cloudmessaging.k_2

// Hands queued tasks to the wrapped executor one at a time; kind tells which constructor was used.
class SerialExecutor : Executor {
    val executor: Executor
    val kind: Int
    /**
     * Waiting wrappers in submission order, guarded by lock.
     */
    val tasks = ArrayDeque<Runnable>()
    val lock = Any()
    /**
     * The wrapper last handed to executor; null means none is pending, so the next execute starts
     * dispatch.
     */
    var active: Runnable? = null

    constructor(executor: Executor) {
        kind = 0
        this.executor = executor
    }

    constructor(executor: ExecutorService) {
        kind = 2
        this.executor = executor
    }

    constructor(executor: TaskExecutor) {
        kind = 1
        this.executor = executor
    }

    override fun execute(runnable: Runnable) {
        when (kind) {
            0 -> {
                synchronized(lock) {
                    tasks.offer(TaskRunner(runnable, 2, this))
                    if (active == null) {
                        scheduleNext()
                    }
                }
            }

            1 -> {
                synchronized(lock) {
                    tasks.add(TaskRunner(this, 24, runnable))
                    if (active == null) {
                        scheduleNext()
                    }
                }
            }

            else -> {
                synchronized(lock) {
                    tasks.add(k_2(this, 15, runnable))
                    if (active == null) {
                        scheduleNext()
                    }
                }
            }
        }
    }

    fun scheduleNext() {
        when (kind) {
            0 -> {
                synchronized(lock) {
                    // On an empty queue, poll returns null and active is reset, letting a later
                    // execute restart dispatch.
                    val poll = tasks.poll()
                    active = poll
                    if (poll != null) {
                        executor.execute(poll)
                    }
                }
            }

            1 -> {
                synchronized(lock) {
                    val poll = tasks.poll()
                    active = poll
                    if (poll != null) {
                        executor.execute(poll)
                    }
                }
            }

            else -> {
                val poll = tasks.poll()
                active = poll
                if (poll != null) {
                    executor.execute(poll)
                }
            }
        }
    }

}
