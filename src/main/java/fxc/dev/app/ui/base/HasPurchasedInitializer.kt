package fxc.dev.app.ui.base

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import manager.ConnectionManager

internal object HasPurchasedInitializer : () -> StateFlow<Boolean> {
    /**
     * Exposes the shared purchase state read-only; consumers cannot set it.
     */
    override fun invoke(): StateFlow<Boolean> = ConnectionManager.getInstance().hasPurchased.asStateFlow()
}
