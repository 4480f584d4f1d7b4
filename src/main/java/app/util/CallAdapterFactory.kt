package app.util

import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Call adapter of the Vizio service. Its calls are suspend functions, which Retrofit's built-in
 * adapter serves, so this one adapts no return type and Retrofit moves on to its own.
 */
class CallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? = null
}
