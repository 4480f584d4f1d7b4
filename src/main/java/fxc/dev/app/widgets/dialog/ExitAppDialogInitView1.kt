package fxc.dev.app.widgets.dialog

import android.view.View

internal class ExitAppDialogInitView1(private val dialog : ExitAppDialog) : (View) -> Unit {
    override  fun invoke(view : View) {
        // Calls dismiss() first, then action. A null action is skipped.
        with(dialog){
            dismiss()
            action?.invoke()
        }
    }
}
