package fxc.dev.app.widgets.dialog

import com.google.android.gms.ads.nativead.NativeAd

internal class ExitAppDialogLoadAds2(private val dialog : ExitAppDialog) : (NativeAd) -> Unit {
    override fun invoke(ad: NativeAd) {
        // Keeps the ad on the dialog before rendering it.
        dialog.nativeAd = ad
        dialog.binding.run {
            nativeAdView.populateNativeAd(ad)
        }
    }
}
