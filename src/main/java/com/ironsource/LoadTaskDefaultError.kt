/*
 * Singleton callback that, when invoked, hands back ErrorCatalog's default load-task error instead
 * of a custom message.
 */
package com.ironsource

import com.ironsource.ErrorCallbacks.ActionCallback
import com.ironsource.mediationsdk.logger.IronSourceError

internal object LoadTaskDefaultError : ActionCallback {

    override operator fun invoke(): IronSourceError {
        return ErrorCatalog.createDefaultLoadTaskError()
    }
}
