/*
 * Handles the terms-of-use dialog buttons. Action 0 stores in AppPref that the dialog need not
 * show again and runs the positive callback. Other actions run the negative callback. Both paths
 * dismiss the dialog.
 */
package app.ui.dialogs

import android.view.View
import fxc.dev.app.utils.AppPref
import fxc.dev.app.widgets.dialog.TermOfUseDialog

class TermsClickListener(val dialog: TermOfUseDialog, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                AppPref.isShowDialogTermOfUse = false
                dialog.onPositiveAction.invoke()
                dialog.dismiss()
            }
            else -> {


                dialog.onNegativeAction.invoke()
                dialog.dismiss()

            }
        }
    }
}
