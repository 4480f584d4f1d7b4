/*
 * Private no-argument callback whose invoke does nothing.
 */
package fxc.dev.app.widgets.dialog

private object ExitAppDialogLoadAds1 : () -> Unit {
    override fun invoke() {

    }
}
