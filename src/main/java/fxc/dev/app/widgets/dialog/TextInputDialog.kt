/*
 * Shows a centered dialog with a title, a message, a text field and two buttons, and it cannot be
 * cancelled. Callers set the text fields and callbacks before calling show(). show() sets
 * DialogFragment's private shown flags and commits the add at once with the given tag, and
 * onViewCreated then copies the strings into the views one time.
 */
package fxc.dev.app.widgets.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import fxc.dev.app.R
import fxc.dev.app.databinding.DialogTextInputBinding
import java.lang.reflect.Field
import extensions.show

class TextInputDialog : DialogFragment() {

  override fun show(manager: FragmentManager, tag: String?) {
    // Set DialogFragment's private dismissed/shown flags before adding the dialog
    val fieldDismissed: Field = DialogFragment::class.java.getDeclaredField("mDismissed")
    fieldDismissed.isAccessible = true
    fieldDismissed.setBoolean(this, false)

    val fieldShown: Field = DialogFragment::class.java.getDeclaredField("mShownByMe")
    fieldShown.isAccessible = true
    fieldShown.setBoolean(this, true)

    manager.beginTransaction().add(this, tag)
      .commitAllowingStateLoss()
  }

  lateinit var binding: DialogTextInputBinding

  var title = ""
  var message = ""
  var positiveText = "OK"
  var negativeText = ""

  var onPositiveAction: (String) -> Unit = {}
  var onNegativeAction: () -> Unit = {}

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val root = inflater.inflate(R.layout.dialog_text_input, container, false)
    binding = DialogTextInputBinding.bind(root)

    // DialogFragment creates its dialog before onCreateView runs, so the dialog is present here
    // when the fragment is shown as a dialog.
    dialog!!.setCancelable(false)
    dialog!!.setCanceledOnTouchOutside(false)
    dialog?.window?.apply {
      setGravity(Gravity.CENTER)
      attributes = attributes
      setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.apply {
      titleView.text = title
      messageView.text = message
      positiveButton.text = positiveText

      // The negative button is always shown and enabled, even when negativeText keeps its empty
      // default.
      negativeButton.show()
      negativeButton.isEnabled = true
      negativeButton.text = negativeText

      // The input is read as a string when the button is clicked and passed to onPositiveAction.
      // Neither listener dismisses the dialog.
      positiveButton.setOnClickListener { onPositiveAction(inputView.text.toString()) }
      negativeButton.setOnClickListener { onNegativeAction() }
    }
  }
}
