/*
 * Shows the exit confirmation dialog, with a native ad only for users who are not premium. show()
 * marks the fragment as shown through DialogFragment's private flags, then adds it half a second
 * later through a main-thread handler; onDetach clears anything still queued on that handler.
 * onStart sizes the window by premium state, and onViewCreated wires both buttons and starts the
 * ad load. onDestroy releases any ad held in nativeAd.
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
import com.google.android.gms.ads.nativead.NativeAd
import fxc.dev.common.premium.PremiumManager
import fxc.dev.app.R
import fxc.dev.app.databinding.DialogExitappBinding
import fxc.dev.fox_ads.AdsManager
import java.lang.reflect.Field
import extensions.setOnSafeClickListener

class ExitAppDialog : DialogFragment() {
  private val handler = Handler(Looper.getMainLooper())

  override fun show(manager: FragmentManager, tag: String?) {
    // Set DialogFragment's private dismissed/shown flags, then add the dialog after a short delay
    val fieldDismissed: Field = DialogFragment::class.java.getDeclaredField("mDismissed")
    fieldDismissed.isAccessible = true
    fieldDismissed.setBoolean(this, false)

    val fieldShown: Field = DialogFragment::class.java.getDeclaredField("mShownByMe")
    fieldShown.isAccessible = true
    fieldShown.setBoolean(this, true)

    // The tag argument is ignored and the fragment is added without a tag. commitAllowingStateLoss
    // lets the add go through even after the activity has saved its state.
    handler.postDelayed(Runnable { manager.beginTransaction().add(this, null).commitAllowingStateLoss() }, 500L)
  }

  /**
   * This ad is destroyed in onDestroy before the superclass call, and the field is null when no ad
   * was stored.
   */
  var nativeAd: NativeAd? = null

  override fun onDestroy() {
    nativeAd?.destroy()
    super.onDestroy()
  }

  lateinit var binding: DialogExitappBinding

  var action: (() -> Unit)? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val view = inflater.inflate(R.layout.dialog_exitapp, container, false)
    binding = DialogExitappBinding.bind(view)
    return view
  }

  override fun onDetach() {
    super.onDetach()
    handler.removeCallbacksAndMessages(null)
  }

  override fun onStart() {
    super.onStart()

    dialog?.apply {
      // Premium users get a wrap-content height because the ad view is hidden for them; everyone
      // else gets a window that fills the screen.
      val parameterHeight = if (!PremiumManager.getInstance().isPremium()) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
      window?.let {
        it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, parameterHeight)
        it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      }
      setCanceledOnTouchOutside(false)
      setCancelable(false)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.firstButton.setOnSafeClickListener(ExitAppDialogInitView2(this))

    // The second button only invokes action and does not dismiss the dialog itself.
    binding.secondButton.setOnSafeClickListener {
      action?.let { it() }
    }

    // The native ad is only shown and loaded when ads are enabled
    val parameterVisibility = if (!PremiumManager.getInstance().isPremium()) View.VISIBLE else View.GONE
    binding.nativeAdView.visibility = parameterVisibility

    if (!PremiumManager.getInstance().isPremium()) {
      AdsManager.getInstance().nativeAdUtils.loadNativeAd(requireActivity(), getString(R.string.admob_native_exit), {}, ExitAppDialogLoadAds2(this))
    }
  }
}
