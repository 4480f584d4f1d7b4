/*
 * Shows one subscription info page whose frame background and title are chosen by the "Position"
 * argument, set to 0, 1 or 2 by SubscriptionVM. The base class calls inflateBinding and then
 * initViews, which reads that argument from the fragment's arguments.
 */
package fxc.dev.app.ui.subscription.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import fxc.dev.app.R
import ui.ads.views.FrameAdBinding
import fxc.dev.app.ui.base.BaseFragment
import fxc.dev.app.ui.base.BaseViewModel
import fxc.dev.app.ui.subscription.SubscriptionVM

class IAPInfoFragment :
    BaseFragment<FrameAdBinding, SubscriptionVM>() {

    /**
     * viewModels() scopes the view model to this fragment, so each page gets its own
     * SubscriptionVM instance.
     */
    private val viewModel: SubscriptionVM by viewModels()
    override fun getViewModel(): BaseViewModel = viewModel
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FrameAdBinding {
        return FrameAdBinding.inflate(inflater)
    }

    override fun initViews() {
        val binding = requireBinding()
        // If there are no arguments, index is null. An index outside 0 to 2 matches no branch
        // either, and in both cases the layout's default frame and title stay.
        val index = this.arguments?.getInt("Position")
        binding.apply {
            val frame = binding.bottomFrame
            val title = binding.title
            when (index) {
                0 -> {
                    frame.setBackgroundResource(R.drawable.bg_sub_frame_1)
                    title.setText(getString(R.string.sub_title_1))
                }

                1 -> {
                    frame.setBackgroundResource(R.drawable.bg_sub_frame_2)
                    title.setText(getString(R.string.sub_title_2))
                }

                2 -> {
                    frame.setBackgroundResource(R.drawable.bg_sub_frame_3)
                    title.setText(getString(R.string.sub_title_3))
                }
            }
        }
    }
}
