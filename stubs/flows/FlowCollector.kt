// Stand-in for kotlinx.coroutines' FlowCollector as R8 renamed it (flows.FlowCollector, emit as emit2).
package flows

interface FlowCollector<T> {
    suspend fun emit2(value: T)
}
