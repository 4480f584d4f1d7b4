/*
 * Callback for a loaded NativeAd that fills the held ViewNativeAd with it, then calls onLoaded
 * when one was given.
 */
package fxc.dev.app.widgets.dialog

import com.google.android.gms.ads.nativead.NativeAd
import fxc.dev.fox_ads.nativeAd.view.ViewNativeAd

internal class DialogNativeFullLoadSingleNativeAd2(
    private val dialog : DialogNativeFull,
    private val view : ViewNativeAd,
    private val onLoaded: (() -> Unit)?
) : (NativeAd) -> Unit {
    override fun invoke(ad: NativeAd) {
        view.populateNativeAd(ad)
        onLoaded?.invoke()
    }
}
