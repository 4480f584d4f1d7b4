/*
 * Wraps one of two deferred calls in a Runnable: kind 0 passes a ByteBufferList and a flag to
 * BufferedAsyncSocket.drainBuffer, and kind 1 delivers a Lifecycle.Event to a LifecycleRegistry.
 * The two constructors fill arg1 and arg2 in opposite order, so run casts each field according to
 * kind.
 */
package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import com.koushikdutta.async.ByteBufferList

/**
 * Depending on [kind], either hands a [ByteBufferList] to a [BufferedAsyncSocket],
 * or passes a lifecycle event to a [LifecycleRegistry] at most once.
 */
class DispatchRunnable : Runnable {
    @JvmField
    val kind: Int
    @JvmField
    val arg1: Any?
    @JvmField
    val arg2: Any?
    @JvmField
    var dispatched: Boolean = false

    constructor(registry: BufferedAsyncSocket, result: ByteBufferList, dispatched: Boolean) {
        kind = 0
        this.arg1 = registry
        this.arg2 = result
        this.dispatched = dispatched
    }

    constructor(registry: LifecycleRegistry, event: Lifecycle.Event) {
        kind = 1
        this.arg2 = registry
        this.arg1 = event
    }

    /**
     * Kind 1 sets dispatched after delivering the event, so running the same instance again does
     * nothing. Kind 0 passes dispatched through unchanged on every run.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val registry = arg1 as BufferedAsyncSocket
                val result = arg2 as ByteBufferList
                registry.drainBuffer(result, dispatched)
            }
            else -> {
                if (!dispatched) {
                    val registry = arg2 as LifecycleRegistry
                    val event = arg1 as Lifecycle.Event
                    registry.handleLifecycleEvent(event)
                    dispatched = true
                }
            }
        }
    }
}
