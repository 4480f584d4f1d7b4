/*
 * Adapts a one-argument function to the LiveData Observer interface and to FunctionAdapter, so
 * that the wrapped function acts as the wrapper's identity. onChanged forwards each value,
 * getFunctionDelegate returns the function, and equals and hashCode compare it. In every method,
 * each numbered branch of kind and the fall-through do the same thing, so kind never changes
 * behaviour, whatever its value.
 */
package app.livedata

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function as an [Observer]; equality and hash code follow the wrapped function.
 */
class ObserverFunctionWrapper(@JvmField val kind: Int, @JvmField val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        when (kind) {
            0 -> return function
            1 -> return function
            2 -> return function
            3 -> return function
            4 -> return function
            5 -> return function
            6 -> return function
        }
        return function
    }

    /**
     * Equal to any Observer that is also a FunctionAdapter whose delegate equals function. Two
     * wrappers built around the same function instance therefore match each other even when their
     * kinds differ, and other observer types never match.
     */
    override fun equals(other: Any?): Boolean {
        when (kind) {
            0 -> return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
            1 -> return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
            2 -> return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
            3 -> return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
            4 -> return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
            5 -> return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
            6 -> return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
        }
        return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
    }

    /**
     * Uses only the function's hash, which keeps it consistent with equals: two wrappers that
     * compare equal share a delegate and so share a hash.
     */
    override fun hashCode(): Int {
        when (kind) {
            0 -> return function.hashCode()
            1 -> return function.hashCode()
            2 -> return function.hashCode()
            3 -> return function.hashCode()
            4 -> return function.hashCode()
            5 -> return function.hashCode()
            6 -> return function.hashCode()
        }
        return function.hashCode()
    }

    /**
     * Passes value, null included, straight to function, and any exception it throws reaches the
     * caller.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                function.invoke(value)
                return
            }

            1 -> {
                function.invoke(value)
                return
            }

            2 -> {
                function.invoke(value)
                return
            }

            3 -> {
                function.invoke(value)
                return
            }

            4 -> {
                function.invoke(value)
                return
            }

            5 -> {
                function.invoke(value)
                return
            }

            6 -> {
                function.invoke(value)
                return
            }
        }
        function.invoke(value)
    }
}
