/*
 * Wraps a one-argument Kotlin lambda as a LiveData Observer, passing every value straight to it.
 */
package app.ui.media

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.Lambda

class ObserverAdapter(val type: Int, function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    val function: Lambda<*> = function as Lambda<*>

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(p: Any?) {
        (function as Function1<Any?, Unit>)(p)
    }

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter with an equal delegate counts as equal, so
        // two adapters over one lambda match; hashCode follows the same lambda.
        if (other is Observer<*> && other is FunctionAdapter) return function == other.getFunctionDelegate()
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
