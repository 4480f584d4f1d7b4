/*
 * Guide screen for screen mirroring. The headline opens the system cast settings, and a toast
 * appears if no activity handles that action. The close button goes back, a premium flow controls
 * the native ad's visibility, and an ad load is requested on every resume.
 */
package fxc.dev.app.ui.guide

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.asLiveData
import androidx.viewbinding.ViewBinding
import extensions.setOnSafeClickListener
import fxc.dev.app.R
import fxc.dev.app.ui.base.BaseActivity
import fxc.dev.app.ui.base.BaseViewModel
import guides.GuideCastMirroringViewModel
import toast.ToastHelper
import ui.ads.views.ImageButtonAdBinding

class GuideCastMirroringActivity :
    BaseActivity<ImageButtonAdBinding, GuideCastMirroringViewModel>() {
    private val viewModel: GuideCastMirroringViewModel by viewModels()
    override fun getViewModel(): BaseViewModel = viewModel

    override fun createViewBinding(inflater: LayoutInflater): ImageButtonAdBinding {
        return ImageButtonAdBinding.inflate(inflater)
    }

    override fun initViews() {
        binding.closeButton.setOnSafeClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.headline.setOnSafeClickListener {
            try {
                // On devices with no handler for this action, startActivity throws, and the catch
                // shows the toast instead.
                startActivity(Intent("android.settings.CAST_SETTINGS"))
            } catch (e: Exception) {
                getString(R.string.cast_settings_unavailable).let { ToastHelper.showToast(this, it) }

            }
        }
        // The native ad is shown only while the flow reports false
        viewModel.isPremium().asLiveData().observe(this) {
            binding.nativeAd.visibility = if (!it) View.VISIBLE else View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // The load is requested on every return to the screen, whatever the premium state; a
        // premium user's view simply stays gone.
        loadSingleNativeAd(binding.nativeAd)
    }
    companion object {
        const val DEFAULT_TAB = 0
    }
}
