// Stand-in for an R8-renamed kotlinx.coroutines shared flow (kotlinx.coroutines.flow.j_2): a(value) emits.
package kotlinx.coroutines.flow

class j_2(val flow: MutableSharedFlow<Any?>) : flows.MutableFlow {
    suspend fun a(value: Any?) = flow.emit(value)
}
