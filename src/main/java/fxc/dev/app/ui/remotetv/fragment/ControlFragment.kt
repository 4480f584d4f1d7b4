/*
 * Shows the remote's main control pad, where nine buttons each send a named key string through
 * sendRemoteKey using the RemoteVM scoped to the activity. Every click goes into
 * onRemoteButtonTouch with isPressing false, which sets that key's flag before sending. A call
 * with isPressing true sends the key without touching any flag. Separately, two brand-specific
 * control groups are shown or hidden according to the stored device brand. This is done again on
 * every onStart and on each emission of the view model's uiControlBridge.
 */
package fxc.dev.app.ui.remotetv.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import app.trackpad.HiltControlFragmentBase
import ui.ads.views.ControlFragmentBinding
import extensions.hide
import extensions.show
import fxc.dev.app.ui.remotetv.RemoteVM
import fxc.dev.app.utils.AppPref
import fxc.dev.app.utils.remote.TvBrand

class ControlFragment : HiltControlFragmentBase<ControlFragmentBinding, RemoteVM>() {

    /**
     * activityViewModels scopes the instance to the host activity, so fragments in the same
     * activity share one RemoteVM.
     */
    private val viewModelDelegate by activityViewModels<RemoteVM>()

    // Set when the matching key is sent from a non-pressing event
    var okPressed = false
    /**
     * Within this class these flags are only ever assigned true, and nothing here reads them.
     */
    var chUpPressed = false
    var chDownPressed = false
    var volUpPressed = false
    var volDownPressed = false
    var leftPressed = false
    var rightPressed = false
    var upPressed = false
    var downPressed = false

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ControlFragmentBinding {
        // Inflated with no parent, so container is ignored and nothing is attached to it here.
        return ControlFragmentBinding.inflate(inflater)
    }

    override fun getViewModel() = viewModelDelegate

    override fun onStart() {
        super.onStart()
        // Running this on every start means a brand changed while the fragment was stopped is
        // applied when it comes back.
        updateBrandVisibility()
    }

    override fun initViews() {
        with(binding) {
            bindButtonClick(btnChUp)
            bindButtonClick(btnChDown)
            bindButtonClick(btnVolUp)
            bindButtonClick(btnVolDown)
            bindButtonClick(btnUp)
            bindButtonClick(btnDown)
            bindButtonClick(btnLeft)
            bindButtonClick(btnRight)
            bindButtonClick(btnOk)
        }
        // Each emission of the bridge re-applies the brand-specific layout
        getViewModel().uiControlBridge.asLiveData().observe(this) {
            updateBrandVisibility()
        }
    }

    private fun bindButtonClick(button: AppCompatButton) {
        // Clicks always take the non-pressing branch, so each tap sets that key's flag and then
        // sends the key.
        button.setOnClickListener { onRemoteButtonTouch(false, button) }
    }

    /**
     * The button is matched by identity against the binding's nine buttons, and a button outside
     * that set falls through both when blocks without sending anything. For example, btnVolUp with
     * isPressing true sends "VOL_UP" and leaves volUpPressed unchanged.
     */
    fun onRemoteButtonTouch(isPressing: Boolean, button: Button) {
        binding.apply {
            if (isPressing) {
                when (button) {
                    btnChUp -> sendRemoteKey("CH_UP", getViewModel())
                    btnChDown -> sendRemoteKey("CH_DOWN", getViewModel())
                    btnVolUp -> sendRemoteKey("VOL_UP", getViewModel())
                    btnVolDown -> sendRemoteKey("VOL_DOWN", getViewModel())
                    btnUp -> sendRemoteKey("UP", getViewModel())
                    btnDown -> sendRemoteKey("DOWN", getViewModel())
                    btnLeft -> sendRemoteKey("LEFT", getViewModel())
                    btnRight -> sendRemoteKey("RIGHT", getViewModel())
                    btnOk -> sendRemoteKey("OK", getViewModel())
                }
            } else {
                // This branch sends the same key strings as the pressing branch, but first sets
                // that key's flag to true. For example, btnOk sets okPressed and then sends "OK".
                when (button) {
                    btnChUp -> {
                        chUpPressed = true
                        sendRemoteKey("CH_UP", getViewModel())
                    }
                    btnChDown -> {
                        chDownPressed = true
                        sendRemoteKey("CH_DOWN", getViewModel())
                    }
                    btnVolUp -> {
                        volUpPressed = true
                        sendRemoteKey("VOL_UP", getViewModel())
                    }
                    btnVolDown -> {
                        volDownPressed = true
                        sendRemoteKey("VOL_DOWN", getViewModel())
                    }
                    btnUp -> {
                        upPressed = true
                        sendRemoteKey("UP", getViewModel())
                    }
                    btnDown -> {
                        downPressed = true
                        sendRemoteKey("DOWN", getViewModel())
                    }
                    btnLeft -> {
                        leftPressed = true
                        sendRemoteKey("LEFT", getViewModel())
                    }
                    btnRight -> {
                        rightPressed = true
                        sendRemoteKey("RIGHT", getViewModel())
                    }
                    btnOk -> {
                        okPressed = true
                        sendRemoteKey("OK", getViewModel())
                    }
                }
            }
        }
    }

    private fun updateBrandVisibility() {
        // LG and FIRE show both groups and NONE hides them. Any other brand hits the empty else
        // branch and leaves the groups as they were, whether set by an earlier call or by the
        // layout's initial state.
        when (AppPref.generalDevice.brand) {
            TvBrand.LG -> {
                binding.brandControlsFirst.show()
                binding.brandControlsSecond.show()
            }

            TvBrand.FIRE -> {
                binding.brandControlsFirst.show()
                binding.brandControlsSecond.show()
            }

            TvBrand.NONE -> {
                binding.brandControlsFirst.hide()
                binding.brandControlsSecond.hide()
            }

            else -> {

            }
        }
    }
}
