/*
 * One View.OnClickListener shared by many screens that picks its behaviour from the action code
 * and casts data to the type that code expects. A data object that does not match its action fails
 * only when clicked, with ClassCastException. The secondary constructor wraps a plain lambda as
 * action 0. Codes cover dialogs, ad views, text fields and the welcome-back activity, and any
 * unlisted code finishes a WelcomeBackActivity.
 */
package app.ui.listeners2

import android.text.method.PasswordTransformationMethod
import android.view.View
import app.ui.dialogs.FullScreenDialog
import app.ui.dialogs.ReInstallDialog
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.android.material.datepicker.o_2
import com.google.android.material.textfield.j_2
import com.google.android.material.textfield.t
import fxc.dev.app.widgets.dialog.DialogNativeFull
import fxc.dev.app.widgets.dialog.TextInputDialog
import fxc.dev.fox_ads.appOpenAd.WelcomeBackActivity

class ClickListener(private val data: Any,
                    private val action : Int,
) : View.OnClickListener {

    constructor(callback: (View) -> Unit) : this(callback, 0)

    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View) {
        when (action) {
            0 -> (data as (View) -> Unit).invoke(v)
            // Switches the field from f between hidden and visible text, then puts the cursor back
            // at its old end; nothing happens when f is null.
            9 -> (data as t).run {
                val editText = f
                if (editText != null) {
                    val selection = editText.selectionEnd
                    if (editText.transformationMethod is PasswordTransformationMethod) {
                        // Show password
                        editText.transformationMethod = null
                    } else {
                        // Hide password
                        editText.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    // selectionEnd is -1 when the field has no selection, so setSelection is
                    // skipped then.
                    if (selection >= 0) {
                        editText.setSelection(selection)
                    }

                    q()
                }
            }

            // Dismisses first, then runs the dialog's action callback; a null callback is skipped.
            1 -> (data as DialogNativeFull).run {
                dismiss()
                action?.invoke()
            }

            3 -> (data as TextInputDialog).run {

                (onNegativeAction as () -> Unit).invoke()
                dialog!!.dismiss()

            }
            4 -> (data as FullScreenDialog).run {

                dismiss()

            }

            5 -> MaxNativeAdView.b(data as MaxNativeAd, v)

            // Clears the field from i when present, then calls q.
            7 -> (data as com.google.android.material.textfield.d_2).run {
                val editText = i
                if (editText != null) {
                    editText.text?.clear()
                    q()
                }
            }

            // Does not dismiss; closing is left to onConfirm.
            2 -> (data as ReInstallDialog).run {
                onConfirm?.invoke()
            }

            8 -> (data as j_2).run {
                u()
            }

            6 -> {
                (data as o_2<*>).m()
                throw NullPointerException()
            }

            else -> {

                (data as WelcomeBackActivity).finish()
            }

        }
    }
}
