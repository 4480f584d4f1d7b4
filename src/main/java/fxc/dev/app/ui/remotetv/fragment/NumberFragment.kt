/*
 * Shows a remote-control keypad of ten digit keys and four colour keys, and turns each tap into a
 * named key sent through sendRemoteKey with this fragment's RemoteVM. initViews wires every button
 * through setButtonListener. Its click handler passes the button's selected state to
 * handleNumberKey, which maps the button to its key name. An unselected button also sets its
 * matching flag field before the key is sent.
 */
package fxc.dev.app.ui.remotetv.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.viewModels
import ui.ads.views.NumberFragmentBinding
import fxc.dev.app.ui.remotetv.RemoteVM
import fxc.dev.app.utils.AppPref
import fxc.dev.app.utils.remote.TvBrand
import app.trackpad.HiltNumberFragmentBase
import fxc.dev.app.ui.base.BaseViewModel

class NumberFragment : HiltNumberFragmentBase<NumberFragmentBinding, RemoteVM>() {

    /**
     * The container argument is ignored, so the layout is inflated with no parent view.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = ui.ads.views.NumberFragmentBinding.inflate(inflater)

    /**
     * The brand is read from the device saved in AppPref each time this runs; then one click
     * listener is attached per key, and buttons outside these fourteen get no listener.
     */
    override fun initViews() {
        // This row is only shown for Sony and Samsung TVs
        binding.layoutExtraKeys.visibility =
            if (AppPref.generalDevice.brand == TvBrand.SONY || AppPref.generalDevice.brand == TvBrand.SAMSUNG) View.VISIBLE else View.GONE

        binding.apply {
            setButtonListener(buttonNum0)
            setButtonListener(buttonNum1)
            setButtonListener(buttonNum2)
            setButtonListener(buttonNum3)
            setButtonListener(buttonNum4)
            setButtonListener(buttonNum5)
            setButtonListener(buttonNum6)
            setButtonListener(buttonNum7)
            setButtonListener(buttonNum8)
            setButtonListener(buttonNum9)
            setButtonListener(buttonRed)
            setButtonListener(buttonGreen)
            setButtonListener(buttonYellow)
            setButtonListener(buttonBlue)
        }
    }

    /**
     * Created lazily on first access and scoped to this fragment; getViewModel hands the same
     * instance to the base class.
     */
    private val viewModel: RemoteVM by viewModels()
    override fun getViewModel(): BaseViewModel = viewModel

    /**
     * Both branches send the same key name for a given button, so selection only decides whether a
     * flag is set first. For example, tapping buttonNum7 while unselected sets sevenPressed and
     * sends NUM_7, while tapping it while selected sends NUM_7 alone. A button matching none of
     * the fourteen bindings falls through both when blocks and sends nothing.
     */
    fun handleNumberKey(isPressed: Boolean, button: Button) {
        if (isPressed) {
            when (button) {
                binding.buttonNum0 -> {
                    sendRemoteKey("NUM_0", viewModel)
                }

                binding.buttonNum1 -> {
                    sendRemoteKey("NUM_1", viewModel)
                }

                binding.buttonNum2 -> {
                    sendRemoteKey("NUM_2", viewModel)
                }

                binding.buttonNum3 -> {
                    sendRemoteKey("NUM_3", viewModel)
                }

                binding.buttonNum4 -> {
                    sendRemoteKey("NUM_4", viewModel)
                }

                binding.buttonNum5 -> {
                    sendRemoteKey("NUM_5", viewModel)
                }

                binding.buttonNum6 -> {
                    sendRemoteKey("NUM_6", viewModel)
                }

                binding.buttonNum7 -> {
                    sendRemoteKey("NUM_7", viewModel)
                }

                binding.buttonNum8 -> {
                    sendRemoteKey("NUM_8", viewModel)
                }

                binding.buttonNum9 -> {
                    sendRemoteKey("NUM_9", viewModel)
                }

                binding.buttonRed -> {
                    sendRemoteKey("KEY_RED", viewModel)
                }

                binding.buttonGreen -> {
                    sendRemoteKey("KEY_GREEN", viewModel)
                }

                binding.buttonYellow -> {
                    sendRemoteKey("KEY_YELLOW", viewModel)
                }

                binding.buttonBlue -> {
                    sendRemoteKey("KEY_BLUE", viewModel)
                }
            }
        } else {
            // Flags are only ever set to true here; nothing in this class clears them.
            when (button) {
                binding.buttonNum0 -> {
                    zeroPressed = true
                    sendRemoteKey("NUM_0", viewModel)
                }

                binding.buttonNum1 -> {
                    onePressed = true
                    sendRemoteKey("NUM_1", viewModel)
                }

                binding.buttonNum2 -> {
                    twoPressed = true
                    sendRemoteKey("NUM_2", viewModel)
                }

                binding.buttonNum3 -> {
                    threePressed = true
                    sendRemoteKey("NUM_3", viewModel)
                }

                binding.buttonNum4 -> {
                    fourPressed = true
                    sendRemoteKey("NUM_4", viewModel)
                }

                binding.buttonNum5 -> {
                    fivePressed = true
                    sendRemoteKey("NUM_5", viewModel)
                }

                binding.buttonNum6 -> {
                    sixPressed = true
                    sendRemoteKey("NUM_6", viewModel)
                }

                binding.buttonNum7 -> {
                    sevenPressed = true
                    sendRemoteKey("NUM_7", viewModel)
                }

                binding.buttonNum8 -> {
                    eightPressed = true
                    sendRemoteKey("NUM_8", viewModel)
                }

                binding.buttonNum9 -> {
                    ninePressed = true
                    sendRemoteKey("NUM_9", viewModel)
                }

                binding.buttonRed -> {
                    redPressed = true
                    sendRemoteKey("KEY_RED", viewModel)
                }

                binding.buttonGreen -> {
                    greenPressed = true
                    sendRemoteKey("KEY_GREEN", viewModel)
                }

                binding.buttonYellow -> {
                    yellowPressed = true
                    sendRemoteKey("KEY_YELLOW", viewModel)
                }

                binding.buttonBlue -> {
                    bluePressed = true
                    sendRemoteKey("KEY_BLUE", viewModel)
                }
            }
        }
    }

    /**
     * One flag per key, each written by the unselected branch of handleNumberKey.
     */
    var zeroPressed = false
    var onePressed = false
    var twoPressed = false
    var threePressed = false
    var fourPressed = false
    var fivePressed = false
    var sixPressed = false
    var sevenPressed = false
    var eightPressed = false
    var ninePressed = false
    var redPressed = false
    var greenPressed = false
    var yellowPressed = false
    var bluePressed = false

    /**
     * isSelected is read at click time, not when the listener is attached, so later changes to the
     * selection state change which branch handleNumberKey takes; the cast holds because the
     * listener sits on the Button passed in.
     */
    fun setButtonListener(button: Button) {
        button.setOnClickListener {
            handleNumberKey(button.isSelected, it as Button)
        }
    }
}
