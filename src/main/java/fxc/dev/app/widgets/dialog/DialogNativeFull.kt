/*
 * Shows a full-screen native ad in a dialog with a transparent window that back presses and
 * outside touches cannot close. onViewCreated requests the ad and fills the ad view when it
 * arrives. It then starts an AdCloseCountdown bound to this fragment and wires the close button to
 * the caller's action.
 */
package fxc.dev.app.widgets.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import fxc.dev.app.R
import fxc.dev.app.databinding.NativeAdDialogBinding
import fxc.dev.fox_ads.AdsManager
import app.ui.dialogs.AdCloseCountdown

class DialogNativeFull : DialogFragment() {
  lateinit var binding: NativeAdDialogBinding

  /**
   * The caller sets this before the close button is tapped. The click only invokes it, so
   * dismissing the dialog is up to the callback.
   */
  var action: (() -> Unit)? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val view = inflater.inflate(R.layout.native_ad_dialog, container, false)
    binding = NativeAdDialogBinding.bind(view)
    return view
  }

  override fun onStart() {
    super.onStart()
    dialog?.apply {
      window?.let {
        it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      }
      setCanceledOnTouchOutside(false)
      setCancelable(false)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val adHolder = binding.nativeAdView
    AdsManager.getInstance()
      .nativeAdUtils
      .loadNativeAd(requireActivity(), getString(R.string.admob_native_full), {}, { ad ->
        adHolder.populateNativeAd(ad)
      })

    // The close button starts hidden and nothing in this class makes it visible again. Neither ad
    // callback above changes these two views.
    binding.loadingText.visibility = View.VISIBLE
    binding.closeButton.visibility = View.GONE

    AdCloseCountdown(this).start()

    binding.closeButton.setOnClickListener {
      action?.invoke()
    }
  }
}
