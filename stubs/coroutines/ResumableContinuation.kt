// Stand-in for kotlinx.coroutines' CancellableContinuation as R8 renamed it (coroutines.ResumableContinuation).
package coroutines

import kotlin.coroutines.Continuation

interface ResumableContinuation<T> : Continuation<T> {
    fun cancel(cause: Throwable?): Boolean
}
