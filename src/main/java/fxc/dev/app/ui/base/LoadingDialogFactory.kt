/*
 * Returns a new LoadingDialog on every call, for use as a factory.
 */
package fxc.dev.app.ui.base

import app.ui.dialogs.LoadingDialog

internal object LoadingDialogFactory : () -> LoadingDialog {
    override fun invoke(): LoadingDialog {
        return LoadingDialog()
    }
}
