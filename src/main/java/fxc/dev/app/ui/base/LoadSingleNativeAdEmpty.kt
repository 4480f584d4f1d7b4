/*
 * Does nothing when invoked; usable wherever a no-op callback is required.
 */
package fxc.dev.app.ui.base

internal object LoadSingleNativeAdEmpty : () -> Unit {
    override fun invoke() {
    }
}
