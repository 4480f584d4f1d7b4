// Stand-in for kotlinx.coroutines' CompletableDeferred as R8 renamed it (coroutines.CompletableValueImpl):
// a value completed once, which a coroutine awaits.
package coroutines

import kotlinx.coroutines.CompletableDeferred
import results.CallbackResult

class CompletableValueImpl {
    val deferred = CompletableDeferred<CallbackResult>()

    fun complete(value: CallbackResult): Boolean = deferred.complete(value)
}
