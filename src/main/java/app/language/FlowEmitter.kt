/*
 * Adapts a flow into a collector of lists. Each received list is handed to the wrapped flow, and
 * equality and hashing follow a function reference to that flow's emit.
 */
package app.language

import flows.FlowCollector
import flows.MutableFlow

import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

import kotlinx.coroutines.flow.j_2

// Collector that forwards every received list to the flow's emit.
class FlowEmitter(val flow: j_2) :
    FlowCollector<List<*>>,
    FunctionAdapter {
    override suspend fun emit2(value: List<*>) {
        flow.a(value)
    }

    /**
     * The reference is bound to flow, so emitters wrapping different flows yield different
     * delegates.
     */
    override fun getFunctionDelegate(): Function<*> =
        FunctionReferenceImpl(
            2, flow, MutableFlow::class.java, "emit",
            "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
        )

    /**
     * Equality requires a collector that is also a function adapter; anything else is unequal.
     */
    override fun equals(other: Any?): Boolean =
        if (other is FlowCollector<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
