// Stand-in for androidx.concurrent's ResolvableFuture (renamed app.futures.ResolvableFuture; the library
// is not on the class path): a future its owner completes.
package app.futures

import com.google.common.util.concurrent.AbstractFuture

open class ResolvableFuture : AbstractFuture<Any?>() {
    public override fun set(value: Any?): Boolean = super.set(value)

    public override fun setException(throwable: Throwable): Boolean = super.setException(throwable)
}
