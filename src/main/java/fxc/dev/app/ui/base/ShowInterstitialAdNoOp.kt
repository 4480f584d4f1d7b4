/*
 * Does nothing when invoked; usable as a no-op interstitial ad callback.
 */
package fxc.dev.app.ui.base

internal object ShowInterstitialAdNoOp : () -> Unit {
    override fun invoke() {
    }
}
