// Stand-in name for kotlinx.coroutines' Flow as R8 renamed it (flows.ValueFlow).
package flows

typealias ValueFlow = kotlinx.coroutines.flow.Flow<Any?>
