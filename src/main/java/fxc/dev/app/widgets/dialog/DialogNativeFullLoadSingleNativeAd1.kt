/*
 * Private no-argument callback that does nothing when invoked.
 */
package fxc.dev.app.widgets.dialog

private object DialogNativeFullLoadSingleNativeAd1 : () -> Unit {
    override fun invoke() {

    }
}
