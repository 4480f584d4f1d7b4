package app.dialog

import android.content.DialogInterface

/**
 * Closes the dialog whose button was pressed. The kind number is the shrinker's id of this
 * merged listener; each kind the code uses dismisses.
 */
class DismissClickListener(val kind: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
