/*
 * Opens a code-entry dialog with a numeric text field when the attached view is long-pressed. OK
 * hands the field to BackdoorDialogClickListener, which checks it, and Cancel uses
 * DismissClickListener.
 */
package app.subscription.backdoor

import android.app.AlertDialog
import android.text.InputType
import android.view.View
import android.widget.EditText
import app.dialog.DismissClickListener
import fxc.dev.app.ui.subscription.SubscriptionActivity

class BackdoorLongClickListener(private val activity: SubscriptionActivity) :
    View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        val alert = AlertDialog.Builder(activity)
        alert.setTitle("Input backdoor code:")
        val input = EditText(activity).apply {
            // The number-only input type brings up a numeric keypad, which matches the numeric
            // code that is compared when OK is pressed.
            inputType = InputType.TYPE_CLASS_NUMBER
        }
        alert.setView(input)
            .setPositiveButton("OK", BackdoorDialogClickListener(input, activity))
            .setNegativeButton("Cancel", DismissClickListener(2))
        alert.show()
        // Returning true marks the long press as consumed, so a normal click is not also
        // delivered.
        return true
    }
}
