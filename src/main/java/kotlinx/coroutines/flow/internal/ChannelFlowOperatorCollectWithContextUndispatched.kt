@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector

// Collects the upstream flow straight into the given collector.
internal suspend fun <T> ChannelFlowOperator<*, T>.collectWithContextUndispatched2(collector: FlowCollector<T>) {
    // Adds nothing around flowCollect: no context switch and no dispatch happen here.
    flowCollect(collector)
}
