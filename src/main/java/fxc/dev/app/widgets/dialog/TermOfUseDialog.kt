/*
 * Shows the web page named by the term_of_use_link string in a full-screen, transparent dialog
 * that cannot be cancelled. show() sets DialogFragment's private shown flags and posts the add
 * transaction 500 ms later on the main looper, and onDetach drops any post still pending. Each
 * link view gets its own TermsClickListener; the two differ only in the index passed, 0 or 1.
 */
package fxc.dev.app.widgets.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.ui.dialogs.TermsClickListener
import fxc.dev.app.R
import fxc.dev.app.databinding.TermOfUseBinding
import java.lang.reflect.Field

/**
 * Full-screen, non-cancellable dialog showing the terms page in a web view. Accepting stores the
 * choice; either button calls its action and dismisses the dialog.
 */
class TermOfUseDialog : DialogFragment() {
  private val handler = Handler(Looper.getMainLooper())

  override fun show(manager: FragmentManager, tag: String?) {
    // Set DialogFragment's private dismissed/shown flags, then add the dialog after a short delay
    val fieldDismissed: Field = DialogFragment::class.java.getDeclaredField("mDismissed")
    fieldDismissed.isAccessible = true
    fieldDismissed.setBoolean(this, false)

    val fieldShown: Field = DialogFragment::class.java.getDeclaredField("mShownByMe")
    fieldShown.isAccessible = true
    fieldShown.setBoolean(this, true)

    // The tag parameter of show is ignored here and the fragment is added with a null tag. Because
    // of the delay, the fragment is not yet in the manager when show returns.
    handler.postDelayed(Runnable { manager.beginTransaction().add(this, null).commitAllowingStateLoss() }, 500L)
  }

  lateinit var binding: TermOfUseBinding

  /**
   * Both actions default to no-ops, so invoking one that was never assigned does nothing.
   */
  var onPositiveAction: () -> Unit = {}
  var onNegativeAction: () -> Unit = {}

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val view = inflater.inflate(R.layout.term_of_use, container, false)
    binding = TermOfUseBinding.bind(view)
    return view
  }

  override fun onStart() {
    super.onStart()
    dialog?.apply {
      window?.let {
        it.setLayout(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT
        )

        it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      }
      setCanceledOnTouchOutside(false)
      // With cancelling disabled, back presses and outside touches do not close the dialog. That
      // leaves the two link listeners as the only controls this class wires up.
      setCancelable(false)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val url = getString(R.string.term_of_use_link)
    binding.webView.loadUrl(url)

    binding.firstLink.setOnClickListener(TermsClickListener(this, 0))

    binding.secondLink.setOnClickListener(TermsClickListener(this, 1))
  }

  override fun onDetach() {
    super.onDetach()
    handler.removeCallbacksAndMessages(null)
  }
}
