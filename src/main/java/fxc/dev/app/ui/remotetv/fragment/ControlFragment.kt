package fxc.dev.app.ui.remotetv.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.l_2
import fxc.dev.app.ui.base.BaseFragment
import ui.ads.views.ControlFragmentBinding
import extensions.hide
import extensions.show
import fxc.dev.app.ui.remotetv.RemoteVM
import fxc.dev.app.utils.AppPref
import fxc.dev.app.utils.remote.TvBrand

class ControlFragment : BaseFragment<ControlFragmentBinding, RemoteVM>() {

    /**
     * Activity-scoped, so every page in the pager shares this RemoteVM instance.
     */
    private val viewModelDelegate by activityViewModels<RemoteVM>()

    // Set when the matching key is sent from a non-pressing event
    private var okPressed = false
    private var chUpPressed = false
    private var chDownPressed = false
    private var volUpPressed = false
    private var volDownPressed = false
    private var leftPressed = false
    private var rightPressed = false
    private var upPressed = false
    private var downPressed = false

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ControlFragmentBinding {
        return ControlFragmentBinding.inflate(inflater)
    }

    override fun getViewModel() = viewModelDelegate

    override fun onStart() {
        super.onStart()
        // Re-read on every start so a brand chosen while this page was stopped is applied when it
        // returns.
        updateBrandVisibility()
    }

    override fun bindViewModel() {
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
        l_2.a(getViewModel().uiControlBridge).e(this) {
            updateBrandVisibility()
        }
    }

    private fun bindButtonClick(button: AppCompatButton) {
        // Clicks always pass false, so these listeners reach only the branch that also sets the
        // matching pressed flag.
        button.setOnClickListener { onRemoteButtonTouch(false, button) }
    }

    /**
     * Both branches send the same key name for a given button; the non-pressing branch also
     * records that button's flag. A button not listed sends nothing.
     */
    private fun onRemoteButtonTouch(isPressing: Boolean, button: Button) {
        binding.apply {
            if (isPressing) {
                when (button) {
                    btnChUp -> sendKey("CH_UP", getViewModel())
                    btnChDown -> sendKey("CH_DOWN", getViewModel())
                    btnVolUp -> sendKey("VOL_UP", getViewModel())
                    btnVolDown -> sendKey("VOL_DOWN", getViewModel())
                    btnUp -> sendKey("UP", getViewModel())
                    btnDown -> sendKey("DOWN", getViewModel())
                    btnLeft -> sendKey("LEFT", getViewModel())
                    btnRight -> sendKey("RIGHT", getViewModel())
                    btnOk -> sendKey("OK", getViewModel())
                }
            } else {
                when (button) {
                    btnChUp -> {
                        chUpPressed = true
                        sendKey("CH_UP", getViewModel())
                    }
                    btnChDown -> {
                        chDownPressed = true
                        sendKey("CH_DOWN", getViewModel())
                    }
                    btnVolUp -> {
                        volUpPressed = true
                        sendKey("VOL_UP", getViewModel())
                    }
                    btnVolDown -> {
                        volDownPressed = true
                        sendKey("VOL_DOWN", getViewModel())
                    }
                    btnUp -> {
                        upPressed = true
                        sendKey("UP", getViewModel())
                    }
                    btnDown -> {
                        downPressed = true
                        sendKey("DOWN", getViewModel())
                    }
                    btnLeft -> {
                        leftPressed = true
                        sendKey("LEFT", getViewModel())
                    }
                    btnRight -> {
                        rightPressed = true
                        sendKey("RIGHT", getViewModel())
                    }
                    btnOk -> {
                        okPressed = true
                        sendKey("OK", getViewModel())
                    }
                }
            }
        }
    }

    private fun updateBrandVisibility() {
        // LG and FIRE show both brand groups and NONE hides them; any other brand leaves the
        // groups as they were last set.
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
