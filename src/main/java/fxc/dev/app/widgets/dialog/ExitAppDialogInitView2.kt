package fxc.dev.app.widgets.dialog

import android.view.View

/**
 * The click handler only calls dismiss(). The clicked view is ignored.
 */
internal class ExitAppDialogInitView2(private val dialog : ExitAppDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
