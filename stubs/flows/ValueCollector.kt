// Stand-in name for kotlinx.coroutines' FlowCollector as R8 renamed it (flows.ValueCollector).
package flows

typealias ValueCollector = kotlinx.coroutines.flow.FlowCollector<Any?>
