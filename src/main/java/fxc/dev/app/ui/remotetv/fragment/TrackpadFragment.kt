/*
 * Hosts a trackpad screen whose divider view forwards touch events to a TrackpadTouchListener,
 * built with an empty list and this fragment, using a fragment-scoped RemoteVM.
 */
package fxc.dev.app.ui.remotetv.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import ui.ads.views.ViewAdBinding
import fxc.dev.app.ui.remotetv.RemoteVM
import app.trackpad.HiltTrackpadFragmentBase
import app.trackpad.TrackpadTouchListener

class TrackpadFragment : HiltTrackpadFragmentBase<ViewAdBinding, RemoteVM>() {

    private val viewModelDelegate: RemoteVM by viewModels()
    override fun getViewModel() = viewModelDelegate

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = ui.ads.views.ViewAdBinding.inflate(inflater)

    override fun initViews() {
        // A fresh list is created on every initViews call.
        binding.divider.setOnTouchListener(TrackpadTouchListener(ArrayList(), this))
    }
}
