/*
 * Suspending callback that emits each DataResult into the given MutableStateFlow, so collectors
 * see the latest result; a value equal to the current one does not notify them again.
 */
package fxc.dev.app.ui.localcast.media

import kotlinx.coroutines.flow.MutableStateFlow
import app.connect.state.DataResult

internal class MediaVM2(private val stateFlow: MutableStateFlow<DataResult>) : suspend (DataResult) -> Unit {
    override suspend fun invoke(result: DataResult) {
        stateFlow.emit(result)
    }

}
