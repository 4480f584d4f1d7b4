/*
 * Provides the shared base for the app's screens: onCreate inflates a subclass's view binding,
 * binds it to a lifecycle-aware holder, sets it as the content view and then calls initViews,
 * while view models come through the activity component exposed here. Remote key strings pass
 * through sendRemoteKey's three gates (network, chosen device, premium) into dispatchKey, which
 * maps each string to a Roku HTTP keypress, an LG connect control call or a RemoteVM call,
 * depending on the brand saved in AppPref. The activity is also its own LG mute listener: a MUTE
 * press subscribes it, onSuccess records the state in isMuted for the next toggle, and onDestroy
 * releases the subscription. Dialog helpers share the dialog field, which onStop and dismissDialog
 * close and clear. The ad helpers skip native ads for premium users or within a reload interval,
 * and show interstitials only when the remote setting allows them.
 */
package fxc.dev.app.ui.base

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import fxc.dev.common.premium.PremiumManager
import app.cast.CastDeviceManager
import app.shared.HiltViewModelFactory
import com.bumptech.glide.Glide
import com.connectsdk.service.capability.KeyControl
import com.connectsdk.service.capability.VolumeControl
import com.connectsdk.service.command.ServiceCommandError
import com.connectsdk.service.command.ServiceSubscription
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jaku.core.KeypressKeyValues
import component.GeneratedApplication
import dagger.hilt.android.internal.managers.ActivityComponentManager
import config.AdTimings
import config.RemoteSettings
import app.ui.dialogs.FullScreenDialog
import app.work.delegate.BackgroundTaskRunner
import fxc.dev.app.R
import fxc.dev.app.databinding.DialogConfirmBinding
import fxc.dev.app.domain.model.firestick.FireKeyEvent
import fxc.dev.app.domain.model.lg.LGConnectManager
import fxc.dev.app.domain.model.roku.util.RokuCommandHelper
import fxc.dev.app.domain.model.roku.util.RokuRequestTypes
import fxc.dev.app.domain.model.samsung.samsungsocket.KeyCommand
import fxc.dev.app.domain.model.sony.SonyKeyCode
import fxc.dev.app.domain.model.vizio.VizioAppCode
import fxc.dev.app.domain.model.vizio.VizioKeyCode
import fxc.dev.app.ui.connectdevice.ConnectDeviceActivity
import fxc.dev.app.ui.guide.GuideActivity
import fxc.dev.app.ui.guide.GuideCastMirroringActivity
import fxc.dev.app.ui.localcast.LocalCastActivity
import fxc.dev.app.ui.onlinecast.OnlineCastActivity
import fxc.dev.app.ui.remotetv.RemoteVM
import fxc.dev.app.ui.scandevice.ScanDeviceActivity
import fxc.dev.app.ui.subscription.SubscriptionActivity
import fxc.dev.app.utils.AppPref
import fxc.dev.app.utils.constants.ActivityType
import fxc.dev.app.utils.remote.TvBrand
import fxc.dev.app.widgets.dialog.ConfirmDialog
import fxc.dev.app.widgets.dialog.TextInputDialog
import fxc.dev.fox_ads.AdsManager
import fxc.dev.fox_ads.nativeAd.view.ViewNativeAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rokucore.RokuRequest
import rokurequest.KeypressCommand
import toast.ToastHelper

/**
 * Subclasses supply createViewBinding, initViews and getViewModel. The activity implements
 * VolumeControl.MuteListener so that LG mute results arrive in onSuccess and onError below. It
 * implements GeneratedApplication by exposing the component from its own ActivityComponentManager.
 */
abstract class BaseActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity(), VolumeControl.MuteListener,
    GeneratedApplication {

    /**
     * The holder is only filled in onCreate. Because initViews runs after the bind step, binding
     * and getBindingHolder are meant for use from initViews onward.
     */
    private val viewBindingHolder = ViewBindingHolderImpl<VB>()

    /**
     * Holds the last mute state reported through onSuccess. It starts false, so the first LG MUTE
     * press calls setMute(true).
     */
    private var isMuted = false

    // The single mute subscription held by this activity; released in onDestroy.
    private var muteSubscription: ServiceSubscription<VolumeControl.MuteListener>? = null

    // Time of the last native ad load; loads within the reload interval are skipped
    var lastNativeAdLoadTime = 0L

    // Built on first use; DismissDialogLoadingAction hides it if it is still added.
    internal val loadingDialog = lazy(LoadingDialogFactory)

    abstract fun getViewModel(): BaseViewModel

    // The activity's component comes from the application's (app/di), so every by viewModels()
    // in a subclass gets its view model through app/di's factories.
    private val componentManager by lazy { ActivityComponentManager(this) }

    /**
     * The component manager is created lazily, so the activity component is only built the first
     * time anything asks for it.
     */
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Hands this activity and the factory AppCompatActivity would otherwise use to
     * HiltViewModelFactory, and every view model lookup without an explicit factory goes through
     * the result.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = HiltViewModelFactory.createFactory(this, super.defaultViewModelProviderFactory)

    abstract fun initViews()

    /**
     * Called exactly once, in onCreate, with the activity's layoutInflater. The binding it returns
     * becomes the content view.
     */
    protected abstract fun createViewBinding(inflater: LayoutInflater): VB

    /**
     * Each read goes through getBindingHolder with no block, so it returns the binding held by the
     * holder.
     */
    val binding: VB get() = getBindingHolder()

    /**
     * The optional block is passed on unchanged to the holder's requireBinding together with the
     * binding request.
     */
    fun getBindingHolder(block: (VB.() -> Unit)? = null): VB {
        return viewBindingHolder.requireBinding(block)
    }

    /**
     * Two checks run before any load. If the last load was too recent, the call returns at once.
     * Premium users never get a request at all. Only a non-premium user past the interval triggers
     * loadNativeAd, with the result handled by SingleNativeAdLoaded for the given view and the
     * optional onAdLoaded.
     */
    fun loadSingleNativeAd(
        viewNativeAd: ViewNativeAd,
        adUnitIdRes: Int = R.string.native_ad_unit_default,
        onAdLoaded: (() -> Unit)? = null,
    ) {
        // Elapsed time is measured against lastNativeAdLoadTime, which this method only reads.
        // While it is still 0, the difference is the full current epoch time, so the first call
        // always passes. For example, with an interval of 30 s and a load recorded 10 s ago, the
        // difference 10000 is under 30000 and the call returns.
        if (System.currentTimeMillis() - lastNativeAdLoadTime < AdTimings.nativeAdReloadInterval.inWholeMilliseconds) {
            return
        }
        if (!PremiumManager.getInstance().isPremium()) {
            val adUnitId = getString(adUnitIdRes)
            // The resource id is resolved to the ad unit string here. The lambda passed as the
            // third argument is empty.
            AdsManager.getInstance().nativeAdUtils.loadNativeAd(this, adUnitId, {}, SingleNativeAdLoaded(this, viewNativeAd, onAdLoaded))
        }
    }

    /**
     * Checks are made in a fixed order, and each failed check returns without queuing the key. A
     * missing network shows a toast, a missing device opens the connect screen, and a non-premium
     * user is sent to the subscription screen. Only a key that passes all three reaches
     * dispatchKey. Calling dispatchKey directly skips every check.
     */
    fun sendRemoteKey(key: String?, viewModel: RemoteVM) {
        // The device counts as connected only when the active network reports a cellular, Wi-Fi or
        // Ethernet transport. With no active network the capabilities are null, which counts as
        // offline. Any exception thrown while querying is also treated as offline.
        val isConnected = try {
            val connectivityManager =
                getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        } catch (_: Exception) {
            false
        }

        if (!isConnected) {
            val message = getString(R.string.network_unavailable)
            ToastHelper.showToast(this@BaseActivity, message)
            return
        }

        // The brand saved in AppPref decides whether a device has been chosen. NONE means no
        // device, so the user is sent to pick one instead.
        if (AppPref.generalDevice.brand == TvBrand.NONE) {
            startActivity(Intent(this, ConnectDeviceActivity::class.java))
            return
        }


        // Non-premium users are redirected here. The premium check comes after the device check,
        // so a user with no device sees the connect screen first.
        if (!PremiumManager.getInstance().isPremium()) {
            // Show subscription
            startActivity(Intent(this, SubscriptionActivity::class.java))
            return
        }

        dispatchKey(key, viewModel)


    }

    /**
     * Reads the saved brand fresh on every call and matches the key string exactly, case included.
     * In every brand branch, a key that is not listed, including null, falls through to that
     * brand's select, OK or enter command. The NONE brand and any other brand send nothing. For
     * example, "VOL_UP" on a Roku sends SELECT, because the Roku branch lists no volume key.
     */
    fun dispatchKey(key: String?, viewModel: RemoteVM) {
        when (AppPref.generalDevice.brand) {
            TvBrand.NONE -> {}
            // Roku keys go over HTTP through sendKeypress. Both BACK and EXIT send BACK, MENU
            // sends INFO, and POWER_TOGGLE sends the POWER_OFF keypress value.
            TvBrand.ROKU -> {
                when (key) {
                    "UP" -> sendKeypress(KeypressKeyValues.UP)
                    "DOWN" -> sendKeypress(KeypressKeyValues.DOWN)
                    "LEFT" -> sendKeypress(KeypressKeyValues.LEFT)
                    "RIGHT" -> sendKeypress(KeypressKeyValues.RIGHT)
                    "BACK" -> sendKeypress(KeypressKeyValues.BACK)
                    "EXIT" -> sendKeypress(KeypressKeyValues.BACK)
                    "POWER_TOGGLE" -> {
                        sendKeypress(KeypressKeyValues.POWER_OFF)
                    }
                    "HOME" -> sendKeypress(KeypressKeyValues.HOME)
                    "MENU" -> sendKeypress(KeypressKeyValues.INFO)
                    else -> sendKeypress(KeypressKeyValues.SELECT)
                }
            }

            // Every LG control is nullable and is reached with ?., so a command whose control is
            // currently null is silently skipped. All calls pass a null listener, so results are
            // not observed except for mute. EXIT sends back, like BACK.
            TvBrand.LG -> {
                val lgConnectManager = LGConnectManager.getInstance()
                when (key) {
                    "UP" -> lgConnectManager.keyControl?.up(null)
                    "DOWN" -> lgConnectManager.keyControl?.down(null)
                    "LEFT" -> lgConnectManager.keyControl?.left(null)
                    "RIGHT" -> lgConnectManager.keyControl?.right(null)
                    "BACK" -> lgConnectManager.keyControl?.back(null)
                    "HOME" -> lgConnectManager.keyControl?.home(null)
                    "CH_DOWN" -> lgConnectManager.tvControl?.channelDown(null)
                    "CH_UP" -> lgConnectManager.tvControl?.channelUp(null)
                    "VOL_UP" -> lgConnectManager.volumeControl?.volumeUp(null)
                    "VOL_DOWN" -> lgConnectManager.volumeControl?.volumeDown(null)
                    "MUTE" -> {
                        // The old subscription is released before a new one is taken, so the
                        // activity holds at most one. setMute then asks for the opposite of the
                        // last reported state. Worked example: isMuted is false, so setMute(true)
                        // is sent; when the subscription reports true, the next press sends
                        // setMute(false).
                        lgConnectManager.volumeControl?.apply {
                            muteSubscription?.unsubscribe()
                            muteSubscription = subscribeMute(this@BaseActivity)
                            setMute(isMuted.not(), null)
                        }
                    }

                    "POWER_TOGGLE" -> {
                        //Confirm before sending power off command
                        showConfirmDialog(LgKeyOnClickAction(lgConnectManager, this))
                    }

                    "EXIT" -> lgConnectManager.keyControl?.back(null)
                    "NUM_0" -> lgConnectManager.keyControl?.sendKeyCode(KeyControl.KeyCode.NUM_0, null)
                    "NUM_1" -> lgConnectManager.keyControl?.sendKeyCode(KeyControl.KeyCode.NUM_1, null)
                    "NUM_2" -> lgConnectManager.keyControl?.sendKeyCode(KeyControl.KeyCode.NUM_2, null)
                    "NUM_3" -> lgConnectManager.keyControl?.sendKeyCode(KeyControl.KeyCode.NUM_3, null)
                    "NUM_4" -> lgConnectManager.keyControl?.sendKeyCode(KeyControl.KeyCode.NUM_4, null)
                    "NUM_5" -> lgConnectManager.keyControl?.sendKeyCode(KeyControl.KeyCode.NUM_5, null)
                    "NUM_6" -> lgConnectManager.keyControl?.sendKeyCode(KeyControl.KeyCode.NUM_6, null)
                    "NUM_7" -> lgConnectManager.keyControl?.sendKeyCode(KeyControl.KeyCode.NUM_7, null)
                    "NUM_8" -> lgConnectManager.keyControl?.sendKeyCode(KeyControl.KeyCode.NUM_8, null)
                    "NUM_9" -> lgConnectManager.keyControl?.sendKeyCode(KeyControl.KeyCode.NUM_9, null)
                    else -> lgConnectManager.keyControl?.sendKeyCode(
                        KeyControl.KeyCode.ENTER, null
                    )
                }
            }

            // Each Sony key is sent as the enum's value through viewModel.sendSonyKeyCode. BACK
            // maps to RETURN, MENU to ACTION_MENU, and unlisted keys to OK.
            TvBrand.SONY -> {
                when (key) {
                    "UP" -> viewModel.sendSonyKeyCode(SonyKeyCode.UP.value)
                    "DOWN" -> viewModel.sendSonyKeyCode(SonyKeyCode.DOWN.value)
                    "LEFT" -> viewModel.sendSonyKeyCode(SonyKeyCode.LEFT.value)
                    "RIGHT" -> viewModel.sendSonyKeyCode(SonyKeyCode.RIGHT.value)
                    "BACK" -> viewModel.sendSonyKeyCode(SonyKeyCode.RETURN.value)
                    "EXIT" -> viewModel.sendSonyKeyCode(SonyKeyCode.EXIT.value)
                    "MENU" -> viewModel.sendSonyKeyCode(SonyKeyCode.ACTION_MENU.value)
                    "HOME" -> viewModel.sendSonyKeyCode(SonyKeyCode.HOME.value)
                    "MUTE" -> viewModel.sendSonyKeyCode(SonyKeyCode.MUTE.value)
                    "POWER_TOGGLE" -> viewModel.sendSonyKeyCode(SonyKeyCode.POWER.value)
                    "CH_UP" -> viewModel.sendSonyKeyCode(SonyKeyCode.CHANNEL_UP.value)
                    "CH_DOWN" -> viewModel.sendSonyKeyCode(SonyKeyCode.CHANNEL_DOWN.value)
                    "VOL_UP" -> viewModel.sendSonyKeyCode(SonyKeyCode.VOL_UP.value)
                    "VOL_DOWN" -> viewModel.sendSonyKeyCode(SonyKeyCode.VOL_DOWN.value)
                    "KEY_RED" -> viewModel.sendSonyKeyCode(SonyKeyCode.RED.value)
                    "KEY_BLUE" -> viewModel.sendSonyKeyCode(SonyKeyCode.BLUE.value)
                    "KEY_GREEN" -> viewModel.sendSonyKeyCode(SonyKeyCode.GREEN.value)
                    "KEY_YELLOW" -> viewModel.sendSonyKeyCode(SonyKeyCode.YELLOW.value)
                    "INPUT" -> viewModel.sendSonyKeyCode(SonyKeyCode.INPUT.value)
                    "NUM_0" -> viewModel.sendSonyKeyCode(SonyKeyCode.NUM0.value)
                    "NUM_1" -> viewModel.sendSonyKeyCode(SonyKeyCode.NUM1.value)
                    "NUM_2" -> viewModel.sendSonyKeyCode(SonyKeyCode.NUM2.value)
                    "NUM_3" -> viewModel.sendSonyKeyCode(SonyKeyCode.NUM3.value)
                    "NUM_4" -> viewModel.sendSonyKeyCode(SonyKeyCode.NUM4.value)
                    "NUM_5" -> viewModel.sendSonyKeyCode(SonyKeyCode.NUM5.value)
                    "NUM_6" -> viewModel.sendSonyKeyCode(SonyKeyCode.NUM6.value)
                    "NUM_7" -> viewModel.sendSonyKeyCode(SonyKeyCode.NUM7.value)
                    "NUM_8" -> viewModel.sendSonyKeyCode(SonyKeyCode.NUM8.value)
                    "NUM_9" -> viewModel.sendSonyKeyCode(SonyKeyCode.NUM9.value)
                    else -> viewModel.sendSonyKeyCode(SonyKeyCode.OK.value)
                }
            }

            // Fire keys go through viewModel.sendEventToTV. This branch has no volume, channel,
            // power or number keys, so each of those sends ENTER. EXIT sends BACK.
            TvBrand.FIRE -> {
                when (key) {
                    "UP" -> viewModel.sendEventToTV(FireKeyEvent.UP)
                    "DOWN" -> viewModel.sendEventToTV(FireKeyEvent.DOWN)
                    "LEFT" -> viewModel.sendEventToTV(FireKeyEvent.LEFT)
                    "RIGHT" -> viewModel.sendEventToTV(FireKeyEvent.RIGHT)
                    "BACK" -> viewModel.sendEventToTV(FireKeyEvent.BACK)
                    "EXIT" -> viewModel.sendEventToTV(FireKeyEvent.BACK)
                    "MENU" -> viewModel.sendEventToTV(FireKeyEvent.MENU)
                    "HOME" -> viewModel.sendEventToTV(FireKeyEvent.HOME)
                    else -> viewModel.sendEventToTV(FireKeyEvent.ENTER)
                }
            }

            // Samsung keys go through the view model's samsungSocket. INPUT maps to KEY_SOURCE,
            // and CH_LIST is handled only in this branch.
            TvBrand.SAMSUNG -> {
                when (key) {
                    "UP" -> viewModel.samsungSocket.sendCommand(KeyCommand.KEY_UP)
                    "DOWN" -> viewModel.samsungSocket.sendCommand(KeyCommand.KEY_DOWN)
                    "LEFT" -> viewModel.samsungSocket.sendCommand(KeyCommand.KEY_LEFT)
                    "RIGHT" -> viewModel.samsungSocket.sendCommand(KeyCommand.KEY_RIGHT)
                    "BACK" -> viewModel.samsungSocket.sendCommand(KeyCommand.KEY_RETURN)
                    "EXIT" -> viewModel.samsungSocket.sendCommand(KeyCommand.KEY_EXIT)
                    "MENU" -> viewModel.samsungSocket.sendCommand(KeyCommand.KEY_MENU)
                    "HOME" -> viewModel.samsungSocket.sendCommand(KeyCommand.KEY_HOME)
                    "MUTE" -> viewModel.samsungSocket.sendCommand(KeyCommand.KEY_MUTE)
                    "POWER_TOGGLE" -> viewModel.samsungSocket.sendCommand(KeyCommand.KEY_POWER)
                    "CH_UP" -> viewModel.samsungSocket.sendCommand(KeyCommand.KEY_CHUP)
                    "CH_DOWN" -> viewModel.samsungSocket.sendCommand(KeyCommand.KEY_CHDOWN)
                    "VOL_UP" -> viewModel.samsungSocket.sendCommand(KeyCommand.KEY_VOLUP)
                    "VOL_DOWN" -> viewModel.samsungSocket.sendCommand(KeyCommand.KEY_VOLDOWN)
                    "CH_LIST" -> viewModel.samsungSocket.sendCommand(KeyCommand.KEY_CH_LIST)
                    "KEY_RED" -> viewModel.samsungSocket.sendCommand(KeyCommand.KEY_RED)
                    "KEY_BLUE" -> viewModel.samsungSocket.sendCommand(KeyCommand.KEY_BLUE)
                    "KEY_GREEN" -> viewModel.samsungSocket.sendCommand(KeyCommand.KEY_GREEN)
                    "KEY_YELLOW" -> viewModel.samsungSocket.sendCommand(KeyCommand.KEY_YELLOW)
                    "INPUT" -> viewModel.samsungSocket.sendCommand(KeyCommand.KEY_SOURCE)
                    "NUM_0" -> viewModel.samsungSocket.sendCommand(KeyCommand.KEY_0)
                    "NUM_1" -> viewModel.samsungSocket.sendCommand(KeyCommand.KEY_1)
                    "NUM_2" -> viewModel.samsungSocket.sendCommand(KeyCommand.KEY_2)
                    "NUM_3" -> viewModel.samsungSocket.sendCommand(KeyCommand.KEY_3)
                    "NUM_4" -> viewModel.samsungSocket.sendCommand(KeyCommand.KEY_4)
                    "NUM_5" -> viewModel.samsungSocket.sendCommand(KeyCommand.KEY_5)
                    "NUM_6" -> viewModel.samsungSocket.sendCommand(KeyCommand.KEY_6)
                    "NUM_7" -> viewModel.samsungSocket.sendCommand(KeyCommand.KEY_7)
                    "NUM_8" -> viewModel.samsungSocket.sendCommand(KeyCommand.KEY_8)
                    "NUM_9" -> viewModel.samsungSocket.sendCommand(KeyCommand.KEY_9)
                    else -> viewModel.samsungSocket.sendCommand(KeyCommand.KEY_ENTER)
                }
            }

            // The IP and auth values are read from the saved device once per call and passed with
            // every Vizio command.
            TvBrand.VIZIO -> {
                val ip = AppPref.generalDevice.ipAdd
                val auth = AppPref.generalDevice.vizioAuth
                // HOME passes a VizioAppCode while every other key passes a VizioKeyCode, so
                // vizioKeyCommand takes both kinds of code.
                when (key) {
                    "UP" -> viewModel.vizioKeyCommand(ip, auth, VizioKeyCode.UP)
                    "DOWN" ->
                        viewModel.vizioKeyCommand(ip, auth, VizioKeyCode.DOWN)
                    "LEFT" ->
                        viewModel.vizioKeyCommand(ip, auth, VizioKeyCode.LEFT)
                    "RIGHT" ->
                        viewModel.vizioKeyCommand(ip, auth, VizioKeyCode.RIGHT)
                    "BACK" ->
                        viewModel.vizioKeyCommand(ip, auth, VizioKeyCode.BACK)
                    "EXIT" ->
                        viewModel.vizioKeyCommand(ip, auth, VizioKeyCode.EXIT)
                    "MENU" ->
                        viewModel.vizioKeyCommand(ip, auth, VizioKeyCode.MENU)
                    "HOME" ->
                        viewModel.vizioKeyCommand(ip, auth, VizioAppCode.HOME)
                    "MUTE" ->
                        viewModel.vizioKeyCommand(ip, auth, VizioKeyCode.MUTE_TOGGLE)
                    "POWER_TOGGLE" ->
                        viewModel.vizioKeyCommand(ip, auth, VizioKeyCode.POWER_TOGGLE)
                    "CH_UP" ->
                        viewModel.vizioKeyCommand(ip, auth, VizioKeyCode.CH_UP)
                    "CH_DOWN" ->
                        viewModel.vizioKeyCommand(ip, auth, VizioKeyCode.CH_DOWN)
                    "VOL_UP" ->
                        viewModel.vizioKeyCommand(ip, auth, VizioKeyCode.VOL_UP)
                    "VOL_DOWN" ->
                        viewModel.vizioKeyCommand(ip, auth, VizioKeyCode.VOL_DOWN)
                    "INPUT" ->
                        viewModel.vizioKeyCommand(ip, auth, VizioKeyCode.CYCLE_INPUT)
                    "NUM_0" ->
                        viewModel.vizioKeyCommand(ip, auth, VizioKeyCode.NUMBER_0)
                    "NUM_1" ->
                        viewModel.vizioKeyCommand(ip, auth, VizioKeyCode.NUMBER_1)
                    "NUM_2" ->
                        viewModel.vizioKeyCommand(ip, auth, VizioKeyCode.NUMBER_2)
                    "NUM_3" ->
                        viewModel.vizioKeyCommand(ip, auth, VizioKeyCode.NUMBER_3)
                    "NUM_4" ->
                        viewModel.vizioKeyCommand(ip, auth, VizioKeyCode.NUMBER_4)
                    "NUM_5" ->
                        viewModel.vizioKeyCommand(ip, auth, VizioKeyCode.NUMBER_5)
                    "NUM_6" ->
                        viewModel.vizioKeyCommand(ip, auth, VizioKeyCode.NUMBER_6)
                    "NUM_7" ->
                        viewModel.vizioKeyCommand(ip, auth, VizioKeyCode.NUMBER_7)
                    "NUM_8" ->
                        viewModel.vizioKeyCommand(ip, auth, VizioKeyCode.NUMBER_8)
                    "NUM_9" ->
                        viewModel.vizioKeyCommand(ip, auth, VizioKeyCode.NUMBER_9)
                    else ->
                        viewModel.vizioKeyCommand(ip, auth, VizioKeyCode.OK)
                }
            }

            else -> {}
        }
    }

    /**
     * Send key press for Roku TV
     * @param keypressKeyValues:values for key press
     */
    private fun sendKeypress(
        keypressKeyValues: KeypressKeyValues,
    ) {
        // The device URL is rebuilt from RokuCommandHelper on every press. It is combined with the
        // key's value string into a keypress command, wrapped in a RokuRequest and run as the
        // keypress request type.
        val baseUrl = RokuCommandHelper.getDeviceURL(this)
        val command = KeypressCommand(baseUrl, keypressKeyValues.value)
        val request = RokuRequest(command, null)
        performRequest(request, RokuRequestTypes.keypress)

    }

    /**
     * The request runs on the IO dispatcher inside lifecycleScope, so the network call stays off
     * the main thread and is cancelled when the activity is destroyed. Failures are only logged
     * with the request type and are never shown to the user.
     */
    private fun performRequest(request: RokuRequest, requestType: RokuRequestTypes) {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                PerformRequestAction(this@BaseActivity, request, requestType)()
            } catch (e: Exception) {
                Log.e("BaseActivity", "Roku $requestType request failed", e)
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so it closes only through a button. Cancel calls
     * onConfirm(false) and Confirm calls onConfirm(true), each before the dismiss. The dialog is
     * not stored in the dialog field, so onStop does not close it.
     */
    fun showConfirmDialog(onConfirm: (Boolean) -> Unit) {
        val dialogBinding =
            DialogConfirmBinding.inflate(LayoutInflater.from(this), null, false)

        val confirmDialog = MaterialAlertDialogBuilder(this, R.style.FullScreenDialogStyle)
            .setView(dialogBinding.root)
            .setCancelable(false)
            .create()
        dialogBinding.apply {
            // The message is always the fixed are-you-sure text, whatever onConfirm will do, and
            // the banner loads the guide GIF through Glide tied to this activity.
            txScriptsBackup.text = getString(R.string.text_are_you_sure)
            Glide.with(this@BaseActivity)
                .asGif()
                .load(R.raw.img_guide)
                .centerCrop()
                .into(imgSubsBanner)
            txCancel.setOnClickListener {
                onConfirm.invoke(false)
                confirmDialog.dismiss()
            }
            txConfirm.setOnClickListener {
                onConfirm.invoke(true)
                confirmDialog.dismiss()
            }
        }
        confirmDialog.show()
    }

    /**
     * Each call builds a new ConfirmDialog fragment, fills in its text and both actions, and shows
     * it under the tag dialogConfirm through the support fragment manager.
     */
    fun dialogConfirm(
        title: String,
        message: String,
        positiveText: String,
        negativeText: String,
        onPositiveAction: () -> Unit,
        onNegativeAction: () -> Unit,
    ) {
        // ConfirmDialog dismisses itself after either action.
        ConfirmDialog().apply {
            this.title = title
            this.message = message
            this.positiveText = positiveText
            this.negativeText = negativeText
            this.onPositiveAction = onPositiveAction
            this.onNegativeAction = onNegativeAction
        }.show(supportFragmentManager, "dialogConfirm")
    }

    fun dialogTextInput(
        title: String,
        message: String,
        positiveText: String,
        negativeText: String,
        onPositiveAction: (String?) -> Unit,
        onNegativeAction: () -> Unit,
    ) {
        // Each call builds a new fragment shown under the tag dialogTextInput. The positive action
        // receives the entered text, which may be null.
        TextInputDialog().apply {
            this.title = title
            this.message = message
            this.positiveText = positiveText
            this.negativeText = negativeText
            // TextInputDialog stays open after its buttons and cannot be cancelled, so it is closed
            // here once the action has run.
            this.onPositiveAction = {
                onPositiveAction(it)
                dismiss()
            }
            this.onNegativeAction = {
                onNegativeAction()
                dismiss()
            }
        }.show(supportFragmentManager, "dialogTextInput")
    }

    /**
     * The single tracked full-screen dialog. dismissDialog closes it and clears the reference, and
     * onStop calls dismissDialog.
     */
    var dialog: FullScreenDialog? = null

    /**
     * Receives mute state from the LG subscription. A null result counts as unmuted. The method is
     * final so subclasses cannot change how isMuted is kept.
     */
    final override fun onSuccess(`object`: Boolean?) {
        isMuted = `object` ?: false
    }

    /**
     * Mute errors are ignored, so isMuted keeps its last reported value and the next MUTE press
     * toggles from that.
     */
    final override fun onError(error: ServiceCommandError?) {
    }


    /**
     * The binding is created and bound to the holder together with the lifecycle and class name
     * before it becomes the content view. initViews runs last, so views and binding are ready by
     * then. The added back callback finishes the activity on a back press unless a callback
     * registered later handles the press first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = createViewBinding(layoutInflater)
        setContentView(viewBindingHolder.bind(binding, lifecycle, this::class.simpleName))
        onBackPressedDispatcher.addCallback {
            finish()
        }
        initViews()
    }

    /**
     * Closes the tracked dialog whenever the activity leaves the screen, so a loading mask is not
     * left behind.
     */
    override fun onStop() {
        super.onStop()
        dismissDialog()
    }

    /**
     * The subscription is released and cleared before super.onDestroy, so no mute results are
     * delivered after destruction.
     */
    override fun onDestroy() {
        muteSubscription?.unsubscribe()
        muteSubscription = null
        super.onDestroy()
    }


    /**
     * Only a dialog that is showing, on an activity that is not destroyed, is dismissed. The
     * reference is cleared in every case, so a dialog skipped here is no longer tracked.
     */
    fun dismissDialog() {
        if (dialog != null && dialog?.isShowing == true && !isDestroyed) {
            dialog?.dismiss()
        }
        dialog = null
    }

    /**
     * Without a connected cast device, non-premium users go to the guide screen, which receives
     * the enum name in the className extra. A connected device or premium status opens the feature
     * directly by that same name.
     */
    fun openFeature(type: ActivityType) {
        if (CastDeviceManager.connectedDevice == null && !PremiumManager.getInstance().isPremium()) {
            val intent = Intent(this, GuideActivity::class.java)
            intent.putExtra("className", type.name)
            startActivity(intent)
        } else {
            openActivityByType(type.name)
        }
    }

    /**
     * Matches enum names as plain strings. For premium users, the mirroring name opens the system
     * cast settings, and a device with nothing to handle that intent shows an error toast instead.
     * Any unknown name opens the scan screen.
     */
    fun openActivityByType(activityType: String) {
        if (activityType == "GUIDE_CAST_MIRRORING_ACTIVITY" && PremiumManager.getInstance().isPremium()) {
            try {
                startActivity(Intent("android.settings.CAST_SETTINGS"))
            } catch (e: Exception) {
                val message = getString(R.string.cast_settings_unavailable)
                ToastHelper.showError(this, message)
            }
            return
        }
        val target = when (activityType) {
            "GUIDE_CAST_MIRRORING_ACTIVITY" -> GuideCastMirroringActivity::class.java
            "ONLINE_CAST_ACTIVITY" -> OnlineCastActivity::class.java
            "LOCAL_CAST_ACTIVITY" -> LocalCastActivity::class.java
            else -> ScanDeviceActivity::class.java
        }
        startActivity(Intent(this, target))
    }

    /**
     * onAdClosed runs once in either case: from the ad call's trailing callback when interstitials
     * are enabled, or at once when they are disabled.
     */
    fun showInterstitialAd(onAdClosed: () -> Unit) {
        if (RemoteSettings.showInterstitialAds) {
            AdsManager.getInstance().interstitialAdUtils.showAd(this, {}) {
                onAdClosed()
            }
        } else {
            onAdClosed()
        }
    }

    /**
     * When interstitials are enabled, both callbacks run inside the ad callback, onAdShown first.
     * When they are disabled, only onNext runs.
     */
    fun showInterstitialAd(onAdShown: () -> Unit, onNext: () -> Unit) {
        if (RemoteSettings.showInterstitialAds) {
            AdsManager.getInstance().interstitialAdUtils.showAd(this, {}) {
                onAdShown()
                onNext()
            }
        } else {
            onNext()
        }
    }


    /**
     * nextAction runs after an interstitial when interstitials are on; bgrAction runs at once when
     * they are off.
     */
    fun showInterstitialAdWithCallbacks(nextAction: () -> Unit, bgrAction: () -> Unit) {
        // The two callbacks never both run from one call, so any work needed in both cases has to
        // be placed in each of them.
        if (RemoteSettings.showInterstitialAds) {
            AdsManager.getInstance().interstitialAdUtils.showAd(this, {}) {
                nextAction()
            }
        } else {
            bgrAction()
        }
    }

    /**
     * runOnUiThread runs the task at once on the main thread or posts it there otherwise, so this
     * can be called from any thread.
     */
    fun showLoadingDialog() {
        // The full-screen mask replaces any tracked dialog and is kept in dialog, so onStop closes it.
        runOnUiThread(BackgroundTaskRunner(this, 2))
    }

    /**
     * Launching in lifecycleScope runs dismissDialog on the main thread, and not at all once the
     * activity is destroyed.
     */
    fun dismissDialogLoading() {
        lifecycleScope.launch {
            dismissDialog()
        }
    }

}
