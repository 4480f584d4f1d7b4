package fxc.dev.app.widgets.dialog

import com.google.android.gms.ads.nativead.NativeAd
import fxc.dev.fox_ads.nativeAd.view.ViewNativeAd

internal class ExitAppDialogLoadAds2(private val dialog : ExitAppDialog) : (NativeAd) -> Unit {
    override fun invoke(ad: NativeAd) {
        // Keeps the ad on the dialog before rendering it. state must be a ViewNativeAd, or the
        // cast throws.
        dialog.nativeAd = ad
        dialog.binding.run {
            (state as ViewNativeAd).populateNativeAd(ad)
        }
    }
}
