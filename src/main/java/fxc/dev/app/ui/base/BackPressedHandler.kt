/*
 * Shows an interstitial ad through the activity when back is pressed, and finishes the activity
 * once that ad is closed.
 */
package fxc.dev.app.ui.base

import androidx.activity.OnBackPressedCallback

internal class BackPressedHandler(private val activity: BaseActivity<*, *>) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        activity.showInterstitialAd(
            onAdClosed = object : () -> Unit {
                override fun invoke() {
                    activity.finish()
                }
            }
        )
    }
}
