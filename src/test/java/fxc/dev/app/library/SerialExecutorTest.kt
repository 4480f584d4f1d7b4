package fxc.dev.app.library

import app.serial.SerialExecutor
import fxc.dev.app.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

// The serial executor hands its tasks on one at a time (TaskRunner's step schedules the next), in
// order, and a task that throws does not stop the queue.
@RunWith(AppTestRunner::class)
class SerialExecutorTest {
    @Test
    fun tasksRunOneAtATimeInOrder() {
        val pool = Executors.newFixedThreadPool(4)
        val serial = SerialExecutor(pool as java.util.concurrent.Executor)
        val order = java.util.Collections.synchronizedList(ArrayList<Int>())
        val done = CountDownLatch(1)
        for (i in 0 until 20) {
            serial.execute {
                order.add(i)
                Thread.sleep(1)
                if (i == 5) throw IllegalStateException("task 5 fails")
            }
        }
        serial.execute { done.countDown() }
        done.await(10, TimeUnit.SECONDS)
        assertEquals((0 until 20).toList(), order.toList())
        pool.shutdown()
    }
}
