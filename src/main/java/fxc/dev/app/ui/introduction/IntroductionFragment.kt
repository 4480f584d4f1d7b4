/*
 * Fills one introduction page from its "Position" argument and manages that page's native ad slot.
 * Pages 0 and 2 show the slot and load an ad into it, while page 1 hides the slot and loads
 * nothing. After that, the slot's visibility is driven by the activity's shared ads-hidden flow
 * together with TimeConfig.timerEnabled.
 */
package fxc.dev.app.ui.introduction

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import config.TimeConfig
import databinding.IntroductionFragmentBinding
import extensions.hide
import extensions.show
import fxc.dev.app.R
import fxc.dev.app.ui.base.BaseFragment
import fxc.dev.app.ui.base.BaseViewModel
import introduction.IntroductionViewModel

class IntroductionFragment :
    BaseFragment<IntroductionFragmentBinding, IntroductionViewModel>() {

    /**
     * The view model is shared with IntroductionActivity, so every page sees the same ads-hidden
     * emissions.
     */
    private val viewModel by activityViewModels<IntroductionViewModel>()
    override fun getViewModel(): BaseViewModel = viewModel

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): IntroductionFragmentBinding =
        IntroductionFragmentBinding.inflate(inflater)

    override fun initViews() {
        val position = arguments?.getInt("Position")
        binding.run {
            when (position) {
                0 -> {
                    icon.setImageResource(R.drawable.img_introduction_1)
                    title.text = getString(R.string.introduction_page_title_1)
                    subtitle.text = getString(R.string.introduction_page_description_1)
                    nativeAd.show()
                }

                1 -> {
                    icon.setImageResource(R.drawable.img_introduction_2)
                    title.text = getString(R.string.introduction_page_title_2)
                    subtitle.text = getString(R.string.introduction_page_description_2)
                    nativeAd.hide()
                }

                2 -> {
                    icon.setImageResource(R.drawable.img_introduction_3)
                    title.text = getString(R.string.introduction_page_title_3)
                    subtitle.text = getString(R.string.introduction_page_description_3)
                    nativeAd.show()
                }
            }
        }

        // A missing position skips the load. Positions above 2 still load an ad into the slot as
        // it was inflated.
        if (position != null && position != 1) {
            loadSingleNativeAd(binding.nativeAd, R.string.facebook_native_introduction)
        }

        viewModel.adsHidden().asLiveData().observe(this) {
            // With the timer enabled, only a true emission makes the slot invisible, and nothing
            // here makes it visible again. With the timer disabled, any emission, true or false,
            // makes it invisible. In both cases isInvisible keeps the slot's layout space.
            if (TimeConfig.timerEnabled) {
                if (it) {
                    binding.nativeAd.isInvisible = true
                }
            } else {
                binding.nativeAd.isInvisible = true
            }
        }
    }
}
