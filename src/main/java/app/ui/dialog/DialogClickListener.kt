package app.ui.dialog

import android.view.View
import c9.BooleanCallback
import f.DialogHost

/**
 * Dialog button listener: passes true (switchId 0) or false to the callback, then dismisses the dialog.
 */
class DialogClickListener(
    val callback: BooleanCallback,
    val dialog: DialogHost,
    val switchId: Int
) : View.OnClickListener {
    
    /**
     * Any switchId other than 0 reports false; the callback always runs before the dialog is
     * dismissed.
     */
    override fun onClick(v: View) {
        when (switchId) {
            0 -> {
                callback.invoke(true)
                dialog.dismiss()
            }
            else -> {
                callback.invoke(false)
                dialog.dismiss()
            }
        }
    }
}
