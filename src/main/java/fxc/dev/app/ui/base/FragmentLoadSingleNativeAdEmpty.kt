/*
 * Does nothing; passed as the load-start callback for fragment native ad loads.
 */
package fxc.dev.app.ui.base

internal object FragmentLoadSingleNativeAdEmpty : () -> Unit {
    override fun invoke() {
    }
}
