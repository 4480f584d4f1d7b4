/*
 * Runs ifTrue when the flag is true and ifFalse otherwise. Exactly one of the two runs on each
 * call.
 */
package fxc.dev.app.ui.base

internal class ShowInterstitialAdBranch(
    private val ifTrue: () -> Unit,
    private val ifFalse: () -> Unit
) : (Boolean) -> Unit {
    override fun invoke(settingsShowLoadingAds: Boolean) {
        if (settingsShowLoadingAds) {
            ifTrue.invoke()
        } else {
            ifFalse.invoke()
        }
    }
}
