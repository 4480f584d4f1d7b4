/*
 * Acts as one click listener for many screens: kind chooses the branch, and that branch casts view
 * and host to the types it needs. Kinds 0 to 2 match the clicked button against a host's binding
 * and pass the host's matching state field to the host's press handler. Kind 3 confirms a text
 * input dialog, kind 4 runs a callback with a short click lock, and kind 5 steps the guide pager.
 * Any other kind reports a language choice. A kind paired with values of the wrong types fails
 * with ClassCastException when clicked.
 */
package app.ui.listeners

import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatButton
import com.google.android.material.button.MaterialButton
import fxc.dev.app.databinding.DialogTextInputBinding
import app.language.LanguageAdapter
import app.language.LanguageModel
import fxc.dev.app.ui.guide.GuideActivity
import fxc.dev.app.ui.remotetv.RemoteTVActivity
import fxc.dev.app.ui.remotetv.fragment.ControlFragment
import fxc.dev.app.ui.remotetv.fragment.NumberFragment
import fxc.dev.app.utils.constants.TabLauncherPage
import fxc.dev.app.widgets.dialog.TextInputDialog
import ui.ads.views.ControlFragmentBinding
import ui.ads.views.MaterialButtonAdBinding
import ui.ads.views.NumberFragmentBinding
import ui.ads.views.ViewPagerAdBinding

/**
 * view and host hold different types for each kind: for kind 3 they are the dialog and its
 * binding, for kind 5 the pager binding and the guide activity, and for the default branch the
 * adapter and the model.
 */
class ClickHandler(view: Any?, kind: Int, host: Any?) : View.OnClickListener {

    val kind: Int = kind
    val view: Any? = view
    val host: Any? = host

    /**
     * Wraps a plain callback with kind 4, so the view is locked for a second after each click.
     */
    constructor(view: View, callback: (View) -> Unit) : this(view, 4, callback)

    override fun onClick(v: View?) {
        val view: Any? = view
        val host: Any? = host

        when (kind) {
            // Kind 0 needs a MaterialButton as view and a RemoteTVActivity as host, and the
            // binding is fetched from getBindingHolder(null) again for each comparison.
            0 -> {
                val i: Int = RemoteTVActivity.INITIAL_STATE
                // Buttons are matched by equality against the views in the activity's binding, and
                // a button that matches none is ignored.
                val button: MaterialButton = view as MaterialButton
                (host as RemoteTVActivity).let {
                    if (button == (it.getBindingHolder(null) as MaterialButtonAdBinding).primaryButton) {
                        // Each match passes the activity's field tied to that button, together
                        // with the button.
                        it.handleButtonPress(it.backHeld, button)
                    } else if (button == (it.getBindingHolder(null) as MaterialButtonAdBinding).actionButton6) {
                        it.handleButtonPress(it.muteHeld, button)
                    } else if (button == (it.getBindingHolder(null) as MaterialButtonAdBinding).tertiaryButton) {
                        it.handleButtonPress(it.exitHeld, button)
                    } else if (button == (it.getBindingHolder(null) as MaterialButtonAdBinding).actionButton8) {
                        it.handleButtonPress(it.powerToggleHeld, button)
                    } else if (button == (it.getBindingHolder(null) as MaterialButtonAdBinding).actionButton4) {
                        it.handleButtonPress(it.homeHeld, button)
                    } else if (button == (it.getBindingHolder(null) as MaterialButtonAdBinding).actionButton5) {
                        it.handleButtonPress(it.menuHeld, button)
                    } else if (button == (it.getBindingHolder(null) as MaterialButtonAdBinding).secondaryButton) {
                        it.handleButtonPress(it.chListHeld, button)
                    } else {
                        Unit
                    }
                }
            }
            1 -> {
                // Works like kind 0 but uses the fragment's binding and onRemoteButtonTouch, and
                // requireBinding is called again for each comparison until one matches.
                val button: AppCompatButton = view as AppCompatButton
                (host as ControlFragment).let {
                    if (button == (it.requireBinding(null) as ControlFragmentBinding).btnChUp) {
                        it.onRemoteButtonTouch(it.chUpPressed, button)
                    } else if (button == (it.requireBinding(null) as ControlFragmentBinding).btnChDown) {
                        it.onRemoteButtonTouch(it.chDownPressed, button)
                    } else if (button == (it.requireBinding(null) as ControlFragmentBinding).btnVolUp) {
                        it.onRemoteButtonTouch(it.volUpPressed, button)
                    } else if (button == (it.requireBinding(null) as ControlFragmentBinding).btnVolDown) {
                        it.onRemoteButtonTouch(it.volDownPressed, button)
                    } else if (button == (it.requireBinding(null) as ControlFragmentBinding).btnUp) {
                        it.onRemoteButtonTouch(it.upPressed, button)
                    } else if (button == (it.requireBinding(null) as ControlFragmentBinding).btnDown) {
                        it.onRemoteButtonTouch(it.downPressed, button)
                    } else if (button == (it.requireBinding(null) as ControlFragmentBinding).btnLeft) {
                        it.onRemoteButtonTouch(it.leftPressed, button)
                    } else if (button == (it.requireBinding(null) as ControlFragmentBinding).btnRight) {
                        it.onRemoteButtonTouch(it.rightPressed, button)
                    } else if (button == (it.requireBinding(null) as ControlFragmentBinding).btnOk) {
                        it.onRemoteButtonTouch(it.okPressed, button)
                    } else {
                        Unit
                    }
                }
            }
            2 -> {
                // The digit keys and the four colour keys are matched the same way and go to
                // handleNumberKey.
                val button: Button = view as Button
                (host as NumberFragment).let {
                    if (button == (it.requireBinding(null) as NumberFragmentBinding).buttonNum0) {
                        it.handleNumberKey(it.zeroPressed, button)
                    } else if (button == (it.requireBinding(null) as NumberFragmentBinding).buttonNum1) {
                        it.handleNumberKey(it.onePressed, button)
                    } else if (button == (it.requireBinding(null) as NumberFragmentBinding).buttonNum2) {
                        it.handleNumberKey(it.twoPressed, button)
                    } else if (button == (it.requireBinding(null) as NumberFragmentBinding).buttonNum3) {
                        it.handleNumberKey(it.threePressed, button)
                    } else if (button == (it.requireBinding(null) as NumberFragmentBinding).buttonNum4) {
                        it.handleNumberKey(it.fourPressed, button)
                    } else if (button == (it.requireBinding(null) as NumberFragmentBinding).buttonNum5) {
                        it.handleNumberKey(it.fivePressed, button)
                    } else if (button == (it.requireBinding(null) as NumberFragmentBinding).buttonNum6) {
                        it.handleNumberKey(it.sixPressed, button)
                    } else if (button == (it.requireBinding(null) as NumberFragmentBinding).buttonNum7) {
                        it.handleNumberKey(it.sevenPressed, button)
                    } else if (button == (it.requireBinding(null) as NumberFragmentBinding).buttonNum8) {
                        it.handleNumberKey(it.eightPressed, button)
                    } else if (button == (it.requireBinding(null) as NumberFragmentBinding).buttonNum9) {
                        it.handleNumberKey(it.ninePressed, button)
                    } else if (button == (it.requireBinding(null) as NumberFragmentBinding).buttonRed) {
                        it.handleNumberKey(it.redPressed, button)
                    } else if (button == (it.requireBinding(null) as NumberFragmentBinding).buttonGreen) {
                        it.handleNumberKey(it.greenPressed, button)
                    } else if (button == (it.requireBinding(null) as NumberFragmentBinding).buttonYellow) {
                        it.handleNumberKey(it.yellowPressed, button)
                    } else if (button == (it.requireBinding(null) as NumberFragmentBinding).buttonBlue) {
                        it.handleNumberKey(it.bluePressed, button)
                    } else {
                        Unit
                    }
                }
            }
            3 -> {
                // Kind 3 needs a TextInputDialog as view and its DialogTextInputBinding as host.
                val dialog: TextInputDialog = view as TextInputDialog
                val binder: DialogTextInputBinding = host as DialogTextInputBinding

                // The action receives the typed text before the dialog is dismissed. A null
                // dialog throws after the action has already run.
                dialog.onPositiveAction.invoke(binder.inputView.text.toString())
                dialog.dialog!!.dismiss()
            }
            4 -> {
                // Here v is the clicked view passed to the callback, while view is the one whose
                // clickability is switched off and on.
                val target: View = view as View

                // Clickability is turned off before the callback runs, so taps are ignored while
                // it stays off. The task posted below turns it back on 1000 ms later.
                target.setClickable(false)

                (host as (View) -> Unit).invoke(v!!)

                // If the callback throws, this line is never reached and the view stays
                // unclickable.
                target.postDelayed({ target.setClickable(true) }, 1000L)
            }
            5 -> {
                // lastTab is stored on the activity, so it persists across clicks and each click
                // moves at most one page forward.
                val tabPage = (host as GuideActivity)
                (view as ViewPagerAdBinding).pager.setCurrentItem(if (tabPage.lastTab < TabLauncherPage.entries.size - 1) {
                    ++tabPage.lastTab

                } else {
                    // On the last page, an empty launchClassName leads to back navigation, and any
                    // other value opens that activity and finishes the guide.
                    if (tabPage.launchClassName == "") {
                        tabPage.onBackPressedDispatcher.onBackPressed()
                    } else {
                        tabPage.openActivityByType(tabPage.launchClassName)
                        tabPage.finish()
                    }
                    // The pager is then set to the last index, which stays unchanged.
                    tabPage.lastTab
                })
            }
            else -> {
                // Any kind other than 0 to 5 lands here and hands the model to the adapter's
                // onLanguageSelected.
                val listClick: LanguageAdapter = view as LanguageAdapter

                (host as LanguageModel).let {
                    listClick.onLanguageSelected(it)
                }
            }
        }
    }

}
