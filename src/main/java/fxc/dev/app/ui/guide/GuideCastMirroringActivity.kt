package fxc.dev.app.ui.guide

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.asLiveData
import androidx.viewbinding.ViewBinding
import extensions.click
import fxc.dev.app.ui.base.BaseActivity
import guides.GuideCastMirroringViewModel
import toast.showToast
import ui.ads.views.ImageButtonAdBinding

class GuideCastMirroringActivity :
    BaseActivity<ImageButtonAdBinding, GuideCastMirroringViewModel>() {
    override val viewModel: GuideCastMirroringViewModel by viewModels()

    override fun getViewBinding(inflater: LayoutInflater): ViewBinding {
        return ImageButtonAdBinding.inflate(inflater)
    }

    override fun initViews() {
        getBinding().closeButton.click { onBackPressedDispatcher.onBackPressed() }
        getBinding().headline.click {
            try {
                startActivity(Intent("android.settings.CAST_SETTINGS"))
            } catch (e: Exception) {
                getString(2131951842).let { showToast(it) }

            }
        }
        // The native ad is shown only while the flow reports false
        viewModel.isPremium().asLiveData().observe(this) {
            getBinding().nativeAd.visibility = if (!it) View.VISIBLE else View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        loadNativeAd(getBinding().nativeAd)
    }
    companion object {
        const val DEFAULT_TAB = 0
    }
}
