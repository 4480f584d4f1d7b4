package app.ui.listeners

import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatButton
import com.google.android.material.button.MaterialButton
import com.google.android.material.internal.k_2
import discovery.ConnectDeviceItemBinding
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
 * One listener for several screens. The kind value picks the branch in onClick and fixes which
 * types view and host must have. A mismatch throws ClassCastException on the first click.
 */
class ClickHandler(view: Any?, kind: Int, host: Any?) : View.OnClickListener {

    val kind: Int = kind
    val view: Any? = view
    val host: Any? = host

    /**
     * Kind 4: the callback is stored as host and runs with the clicked view.
     */
    constructor(view: View, callback: (View) -> Unit) : this(view, 4, callback)

    override fun onClick(v: View?) {
        val view: Any? = view
        val host: Any? = host

        when (kind) {
            0 -> {
                val i: Int = RemoteTVActivity.INITIAL_STATE
                // Kind 0: view is a MaterialButton and host is the RemoteTVActivity. A button that
                // matches no binding field falls through to Unit and does nothing.
                val button: MaterialButton = view as MaterialButton
                (host as RemoteTVActivity).let {
                    // The binding is fetched again for each comparison. The first match decides
                    // which held flag is passed along.
                    if (button == (it.getBindingHolder(null) as MaterialButtonAdBinding).primaryButton) {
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
                // Kind 1: view is an AppCompatButton and host is the ControlFragment. Buttons that
                // are not listed are ignored.
                val button: AppCompatButton = view as AppCompatButton
                (host as ControlFragment).let {
                    if (button == (it.getBinding(null) as ControlFragmentBinding).chUpButton) {
                        it.onRemoteButtonTouch(it.chUpPressed, button)
                    } else if (button == (it.getBinding(null) as ControlFragmentBinding).chDownButton) {
                        it.onRemoteButtonTouch(it.chDownPressed, button)
                    } else if (button == (it.getBinding(null) as ControlFragmentBinding).volUpButton) {
                        it.onRemoteButtonTouch(it.volUpPressed, button)
                    } else if (button == (it.getBinding(null) as ControlFragmentBinding).volDownButton) {
                        it.onRemoteButtonTouch(it.volDownPressed, button)
                    } else if (button == (it.getBinding(null) as ControlFragmentBinding).upButton) {
                        it.onRemoteButtonTouch(it.upPressed, button)
                    } else if (button == (it.getBinding(null) as ControlFragmentBinding).downButton) {
                        it.onRemoteButtonTouch(it.downPressed, button)
                    } else if (button == (it.getBinding(null) as ControlFragmentBinding).leftButton) {
                        it.onRemoteButtonTouch(it.leftPressed, button)
                    } else if (button == (it.getBinding(null) as ControlFragmentBinding).rightButton) {
                        it.onRemoteButtonTouch(it.rightPressed, button)
                    } else if (button == (it.getBinding(null) as ControlFragmentBinding).okButton) {
                        it.onRemoteButtonTouch(it.okPressed, button)
                    } else {
                        Unit
                    }
                }
            }
            2 -> {
                // Kind 2: view is a Button and host is the NumberFragment. This covers the digit
                // keys and the four colour keys. Unlisted buttons are ignored.
                val button: Button = view as Button
                (host as NumberFragment).let {
                    if (button == (it.getBinding(null) as NumberFragmentBinding).zeroButton) {
                        it.handleNumberKey(it.zeroPressed, button)
                    } else if (button == (it.getBinding(null) as NumberFragmentBinding).oneButton) {
                        it.handleNumberKey(it.onePressed, button)
                    } else if (button == (it.getBinding(null) as NumberFragmentBinding).twoButton) {
                        it.handleNumberKey(it.twoPressed, button)
                    } else if (button == (it.getBinding(null) as NumberFragmentBinding).threeButton) {
                        it.handleNumberKey(it.threePressed, button)
                    } else if (button == (it.getBinding(null) as NumberFragmentBinding).fourButton) {
                        it.handleNumberKey(it.fourPressed, button)
                    } else if (button == (it.getBinding(null) as NumberFragmentBinding).fiveButton) {
                        it.handleNumberKey(it.fivePressed, button)
                    } else if (button == (it.getBinding(null) as NumberFragmentBinding).sixButton) {
                        it.handleNumberKey(it.sixPressed, button)
                    } else if (button == (it.getBinding(null) as NumberFragmentBinding).sevenButton) {
                        it.handleNumberKey(it.sevenPressed, button)
                    } else if (button == (it.getBinding(null) as NumberFragmentBinding).eightButton) {
                        it.handleNumberKey(it.eightPressed, button)
                    } else if (button == (it.getBinding(null) as NumberFragmentBinding).nineButton) {
                        it.handleNumberKey(it.ninePressed, button)
                    } else if (button == (it.getBinding(null) as NumberFragmentBinding).redButton) {
                        it.handleNumberKey(it.redPressed, button)
                    } else if (button == (it.getBinding(null) as NumberFragmentBinding).greenButton) {
                        it.handleNumberKey(it.greenPressed, button)
                    } else if (button == (it.getBinding(null) as NumberFragmentBinding).yellowButton) {
                        it.handleNumberKey(it.yellowPressed, button)
                    } else if (button == (it.getBinding(null) as NumberFragmentBinding).blueButton) {
                        it.handleNumberKey(it.bluePressed, button)
                    } else {
                        Unit
                    }
                }
            }
            3 -> {
                val dialog: TextInputDialog = view as TextInputDialog
                val binder: ConnectDeviceItemBinding = host as ConnectDeviceItemBinding

                // The action receives the typed text before the dialog is dismissed. A null
                // dialogInstance throws after the action has already run.
                dialog.positiveAction.invoke(binder.inputField.text.toString())
                dialog.dialogInstance!!.dismiss()
            }
            4 -> {
                val target: View = view as View

                // Clickability is turned off before the callback runs, so taps are ignored while
                // it stays off. The task posted below runs 1000 ms later.
                target.setClickable(false)

                (host as (View) -> Unit).invoke(v!!)

                target.postDelayed(k_2(target, 1), 1000L)
            }
            5 -> {
                val tabPage = (host as GuideActivity)
                (view as ViewPagerAdBinding).pager.setCurrentItem(if (tabPage.lastTab < TabLauncherPage.entries.size - 1) {
                    ++tabPage.lastTab

                } else {
                    // An empty launchClassName means there is no activity to start, so back is
                    // dispatched. Otherwise the activity is started and this one finishes. In both
                    // cases the pager receives the unchanged lastTab.
                    if (tabPage.launchClassName == "") {
                        tabPage.getBackDispatcher().dispatchBack()
                    } else {
                        tabPage.startActivityByType(tabPage.launchClassName)
                        tabPage.finish()
                    }
                    tabPage.lastTab
                })
            }
            else -> {
                // Any other kind: view is a LanguageAdapter, and the LanguageModel host is passed
                // to its listener.
                val listClick: LanguageAdapter = view as LanguageAdapter

                (host as LanguageModel).let {
                    listClick.listener(it)
                }
            }
        }
    }

}
