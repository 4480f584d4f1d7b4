/*
 * Supplies a read-only view of the premium manager's purchase state; BaseViewModel uses it as the
 * lazy initializer for hasPurchased.
 */
package fxc.dev.app.ui.base

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import fxc.dev.common.premium.PremiumManager

internal object HasPurchasedInitializer : () -> StateFlow<Boolean> {
    override fun invoke(): StateFlow<Boolean> = PremiumManager.getInstance().hasPurchased.asStateFlow()
}
