/*
 * Exposes the premium purchase state to view models, created lazily on first access.
 */
package fxc.dev.app.ui.base

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {
    val hasPurchased by lazy(HasPurchasedInitializer)

    private val nativeAdsFlow by lazy(NativeAdsFlowInitializer)
}
