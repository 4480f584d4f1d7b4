/*
 * Returns the ads manager's native ad flow, typed as Any, for lazy use.
 */
package fxc.dev.app.ui.base

import fxc.dev.fox_ads.AdsManager

internal object NativeAdsFlowInitializer : () -> Any {
    override fun invoke(): Any = AdsManager.getInstance().nativeAdUtils.flow
}
