package fxc.dev.app.ui.guide

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.l_2
import ui.ads.views.ImageTextAdBinding
import fxc.dev.app.R
import onboarding.BindingFragment
import onboarding.GuideActivityViewModel

class GuideFragment :
    BindingFragment<ImageTextAdBinding, GuideActivityViewModel>() {
    /**
     * Scoped to the host activity, so every guide page shares one view model instance.
     */
    override val viewModel by activityViewModels<GuideActivityViewModel>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ImageTextAdBinding =
        ImageTextAdBinding.inflate(inflater, container, false)

    override fun setupView() {
        val titleTv = binding.title
        val img = binding.icon
        val position = arguments?.getInt("Position")
        // A missing argument or a position outside 0..2 leaves the image and title as inflated.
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

        // The native ad stays visible only while this emits false.
        l_2.a(viewModel.adsHidden()).observe(this) {
            binding.nativeAd.isVisible = !it
        }
    }
}
