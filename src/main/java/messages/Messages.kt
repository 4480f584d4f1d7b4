package messages

import android.content.Context
import toast.ToastHelper

/**
 * Shows the message, then runs the action that goes with it.
 */
fun Context.showToastWithAction(message: String, action: () -> Unit) {
    ToastHelper.showToast(this, message)
    action()
}
