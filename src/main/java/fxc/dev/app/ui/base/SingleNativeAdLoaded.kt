/*
 * Handles a delivered native ad by recording the load time on the activity, filling the ad view
 * and then calling the optional onLoaded callback.
 */
package fxc.dev.app.ui.base

import com.google.android.gms.ads.nativead.NativeAd
import fxc.dev.fox_ads.nativeAd.view.ViewNativeAd

internal class SingleNativeAdLoaded(
    private val activity: BaseActivity<*, *>,
    private val ad: ViewNativeAd,
    private val onLoaded: (() -> Unit)?
) : (NativeAd) -> Unit {
    override fun invoke(loadedAd: NativeAd) {
        // logging
        A1.c_2.h()

        activity.lastNativeAdLoadTime = System.currentTimeMillis()

        ad.populateNativeAd(loadedAd)
        onLoaded?.invoke()
    }
}
