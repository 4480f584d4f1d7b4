/*
 * Fills one guide page from its "Position" argument by picking an image and title for positions 0
 * to 2. It then loads a native ad into the page and ties the ad's visibility to the activity's
 * shared ads-hidden flow.
 */
package fxc.dev.app.ui.guide

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import ui.ads.views.ImageTextAdBinding
import fxc.dev.app.R
import fxc.dev.app.ui.base.BaseFragment
import fxc.dev.app.ui.base.BaseViewModel
import guides.GuideActivityViewModel

class GuideFragment :
    BaseFragment<ImageTextAdBinding, GuideActivityViewModel>() {
    /**
     * The view model is scoped to the host activity, so every guide page observes the same
     * ads-hidden state.
     */
    private val viewModel by activityViewModels<GuideActivityViewModel>()
    override fun getViewModel(): BaseViewModel = viewModel

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ImageTextAdBinding =
        ImageTextAdBinding.inflate(inflater, container, false)

    override fun initViews() {
        val titleTv = binding.title
        val img = binding.icon
        val position = arguments?.getInt("Position")
        // Any other position, or a missing argument, leaves the image and title as they were
        // inflated.
        when (position) {
            0 -> {
                img.setImageResource(R.drawable.guide_home)
                titleTv.text = getString(R.string.introduction_title_1)
            }

            1 -> {
                img.setImageResource(R.drawable.giude_calender)
                titleTv.text = getString(R.string.introduction_title_2)
            }

            2 -> {
                img.setImageResource(R.drawable.setting_theme)
                titleTv.text = getString(R.string.introduction_title_3)
            }
        }

        loadSingleNativeAd(binding.nativeAd, R.string.facebook_native_guide_item)

        // Each emission of true hides the ad and each false shows it again, for as long as this
        // fragment's lifecycle is active.
        viewModel.adsHidden().asLiveData().observe(this) {
            binding.nativeAd.isVisible = !it
        }
    }
}
