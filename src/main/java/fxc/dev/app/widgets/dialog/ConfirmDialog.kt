/*
 * Confirmation dialog fragment whose callers set the title, message, button texts and two actions
 * before show, which adds it under a fixed tag and allows state loss. onCreateView inflates the
 * layout and checks each required child in turn, throwing with the name of the first one missing.
 * It also makes the dialog non-cancelable and centers it on a transparent window. onViewCreated
 * copies the texts into the views and wires both buttons to run their action and then dismiss.
 */
package fxc.dev.app.widgets.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import extensions.hide
import app.holder.TaggedHolder
import app.views.ViewLookup
import fxc.dev.app.R

class ConfirmDialog : DialogFragment() {
    private lateinit var binding: TaggedHolder
    var title = ""
    var message = ""
    var positiveText = "OK"
    /**
     * Empty by default, which hides the negative button in onViewCreated.
     */
    var negativeText = ""

    /**
     * Read only when the button is clicked, so assigning it any time before a click takes effect.
     */
    var onPositiveAction: () -> Unit = {}
    var onNegativeAction: () -> Unit = {}
    /**
     * getDeclaredField throws NoSuchFieldException if the private field names are not found on
     * DialogFragment.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        // Set the base class's private show-state flags, then add the dialog with a fixed tag
        val dismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
        dismissed.isAccessible = true
        dismissed.setBoolean(this, false)

        val shownByMe = DialogFragment::class.java.getDeclaredField("mShownByMe")
        shownByMe.isAccessible = true
        shownByMe.setBoolean(this, true)

        // commitAllowingStateLoss lets the add go through even after the host has saved its state,
        // where a plain commit would throw.
        manager.beginTransaction().run {
            add(this@ConfirmDialog, "dialogConfirm")
            commitAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_confirm_message, container, false)
        // Tracks the id to report if a required child view is missing
        var missingId = R.id.positive_button
        val positiveButton = ViewLookup.findChildViewById(R.id.positive_button, view) as TextView?
        if (positiveButton != null) {
            missingId = R.id.negative_button
            val negativeButton = ViewLookup.findChildViewById(R.id.negative_button, view) as TextView?
            if (negativeButton != null) {
                missingId = R.id.message
                val messageView = ViewLookup.findChildViewById(R.id.message, view) as TextView?
                if (messageView != null) {
                    missingId = R.id.title
                    val titleView = ViewLookup.findChildViewById(R.id.title, view) as TextView?
                    if (titleView != null) {
                        // Reached only when all four lookups succeeded, in the order positive,
                        // negative, message, title.
                        binding = TaggedHolder(view as ConstraintLayout, positiveButton, negativeButton, messageView, titleView, 25)

                        // Both cancel flags are turned off. "!!" throws if dialog is null at
                        // this point.
                        this.dialog!!.run {
                            this.setCancelable(false)
                            this.setCanceledOnTouchOutside(false)
                        }

                        // Skipped without error when either the dialog or its window is null.
                        this.dialog?.window?.let { window ->
                            window.setGravity(Gravity.CENTER)
                            window.attributes = window.attributes
                            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        }
                        return binding.root as ConstraintLayout
                    }
                }
            }
        }
        // Example: if the message view is absent, missingId was set to R.id.message just before
        // its lookup, so the exception names that resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            (this.fifth as TextView).text = title
            (this.fourth as TextView).text = message
            (this.second as TextView).text = positiveText
            with(this.third as TextView) {
                // With an empty negativeText the button is hidden, so a one-button dialog needs
                // only positiveText.
                if (negativeText.isEmpty()) hide() else visibility = View.VISIBLE
                isEnabled = true
                text = negativeText
            }
            (this.second as TextView).setOnClickListener {
                // The action runs before the dialog is dismissed.
                onPositiveAction.invoke()
                this@ConfirmDialog.dismiss()

            }

            (this.third as TextView).setOnClickListener {
                // Same order as the positive button: the action runs first, then dismiss.
                onNegativeAction.invoke()
                this@ConfirmDialog.dismiss()
            }
        }

    }
}
