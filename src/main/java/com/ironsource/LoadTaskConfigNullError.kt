/*
 * Singleton callback whose invocation returns an ErrorCatalog-built error stating that the load
 * task config is null.
 */
package com.ironsource

import com.ironsource.ErrorCallbacks.ActionCallback
import com.ironsource.mediationsdk.logger.IronSourceError

internal object LoadTaskConfigNullError : ActionCallback {

    override operator fun invoke(): IronSourceError {
        return ErrorCatalog.createError("Load task config is null")
    }
}
