/*
 * Click handler for ConfirmDialog buttons: action 0 runs the positive callback and any other value
 * runs the negative one, then the dialog is dismissed.
 */
package app.ui.dialogs

import android.view.View
import fxc.dev.app.widgets.dialog.ConfirmDialog

class ConfirmClickListener(val dialog: ConfirmDialog, private val action : Int) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        when (action) {
            0 -> dialog.run {
                (onPositiveAction as () -> Unit).invoke()
                dialog!!.dismiss()
            }

            else -> dialog.run {
                (onNegativeAction as () -> Unit).invoke()
                dialog!!.dismiss()
            }
        }
    }
}
