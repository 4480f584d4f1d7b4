/*
 * Shows a TV remote screen for the device stored in AppPref, with a pager of pages, seven key
 * buttons and a card that connects or disconnects. Each key button sends a named key string to the
 * view model through sendRemoteKey. updateUi hides buttons and pager pages by brand ordinal and
 * starts Fire or Samsung connections; it runs in onStart and after a disconnect. A native ad is
 * reloaded on every start; the previous one is destroyed when replaced and in onDestroy, and the
 * purchase flow controls its visibility.
 */
package fxc.dev.app.ui.remotetv

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.asLiveData
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.button.MaterialButton
import ui.ads.views.MaterialButtonAdBinding
import extensions.hide
import extensions.setOnSafeClickListener
import extensions.show
import fxc.dev.app.R
import fxc.dev.app.domain.model.device.GeneralDevice
import fxc.dev.app.domain.model.firestick.FireConnectionManager
import fxc.dev.app.domain.model.lg.LGConnectManager
import fxc.dev.app.domain.model.samsung.samsungsocket.SamsungSocket
import fxc.dev.app.ui.connectdevice.ConnectDeviceActivity
import fxc.dev.app.ui.remotetv.adapter.RemotePagerAdapter
import fxc.dev.app.utils.AppPref
import fxc.dev.fox_ads.AdsManager
import fxc.dev.app.ui.base.BaseActivity
import fxc.dev.app.ui.base.BaseViewModel
import tasks.FireConnectTask
import toast.ToastHelper

class RemoteTVActivity : BaseActivity<MaterialButtonAdBinding, RemoteVM>() {
    /**
     * These held flags are set only in the short-press branch of handleButtonPress, before its key
     * is sent.
     */
    var powerToggleHeld = false
    var chListHeld = false
    var menuHeld = false
    var homeHeld = false
    var backHeld = false
    var muteHeld = false
    var exitHeld = false
    /**
     * Holds the ad now on screen so it can be destroyed when a newer one arrives or the activity
     * ends.
     */
    private var nativeAd: NativeAd? = null

    override fun createViewBinding(inflater: LayoutInflater): MaterialButtonAdBinding {
        return MaterialButtonAdBinding.inflate(inflater, null, false)
    }

    /**
     * Created lazily for this activity; getViewModel hands the same instance to BaseActivity.
     */
    private val viewModel: RemoteVM by viewModels()
    override fun getViewModel(): BaseViewModel = viewModel

    override fun initViews() {
        val devName = AppPref.generalDevice.deviceName
        // An empty device name is treated as no device connected.
        if (devName.isEmpty()) {
            binding.title.text = getString(R.string.no_device_connected)
        } else {
            binding.title.text = AppPref.generalDevice.deviceName
        }
        // First access to the lazy pagerAdapter, so the adapter is built here.
        binding.pager.adapter = pagerAdapter
        binding.actionButton7.setOnSafeClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.card.setOnSafeClickListener {
            // Returns true only when the active network reports a cellular, Wi-Fi or Ethernet
            // transport; a null network or capabilities makes the safe call yield null, which
            // compares false, and any exception also gives false.
            fun isInternetConnected(context: Context): Boolean {
                return try {
                    val connectivityManager =
                        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val network = connectivityManager.activeNetwork
                    val capabilities = connectivityManager.getNetworkCapabilities(network)
                    capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
                            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true

                } catch (e: Exception) {
                    false
                }
            }
            if (isInternetConnected(this)==true) {
                // With no stored device, an interstitial is shown and ConnectDeviceActivity is
                // started from its callback; with a device, a confirmed dialog disconnects it.
                if (AppPref.generalDevice.deviceName.isEmpty()) {
                    showInterstitialAd {
                        startActivity(Intent(this, ConnectDeviceActivity::class.java))
                    }
                } else {
                    this.showConfirmDialog { result ->
                        if (result) {
                            disconnectCurrentDevice(this)
                        }
                    }
                }
            }else{
                ToastHelper.showToast(this, this.getString(R.string.please_check_the_internet_and_try_again))
            }
        }
        // Binds all seven key buttons to the same handler.
        bindClickListener(binding.primaryButton)
        bindClickListener(binding.actionButton6)
        bindClickListener(binding.tertiaryButton)
        bindClickListener(binding.actionButton8)
        bindClickListener(binding.actionButton4)
        bindClickListener(binding.actionButton5)
        bindClickListener(binding.secondaryButton)
        // Hide the native ad for premium users
        viewModel.hasPurchased.asLiveData().observe(this) { isPremium ->
            binding.nativeAd.visibility = if (!isPremium) View.VISIBLE else View.GONE
        }

        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, RemoteTvBackCallback(this))
    }

    companion object {
        const val INITIAL_STATE = 0

        /**
         * Picks teardown by the brand enum's ordinal, so it depends on the enum's declaration
         * order; ordinals without a case skip teardown but still clear the device. It sits in the
         * companion yet reaches the private viewModel through the passed activity. Clearing
         * AppPref comes before updateUIControl and updateUi so both see the cleared device.
         */
        fun disconnectCurrentDevice(activity: RemoteTVActivity) {
            when (AppPref.generalDevice.brand.ordinal) {
                2 -> { // LG
                    val flags = LGConnectManager.getInstance()
                    // If connectableTV is null, disconnect is skipped, but the listener is still
                    // removed and the flag cleared.
                    flags.connectableTV?.disconnect()
                    flags.removeListener()
                    flags.isConnected = false
                }

                4 -> { // FIRE
                    val fireManager = FireConnectionManager.getInstance()
                    fireManager.cancelConnection()
                }

                5 -> { // VIZIO
                    // Vizio pairing is stopped with the device's IP, its name and this phone's
                    // ANDROID_ID.
                    activity.viewModel.stopPairingVizioTV(
                        AppPref.generalDevice.ipAdd,
                        AppPref.generalDevice.deviceName,
                        Settings.Secure.getString(
                            activity.contentResolver,
                            Settings.Secure.ANDROID_ID
                        )
                    )
                }

                6 -> { // SAMSUNG
                    val sock = SamsungSocket.instance()
                    sock.removeSocket()
                }
            }
            AppPref.generalDevice = GeneralDevice.None()
            activity.viewModel.updateUIControl()
            activity.updateUi()
        }
    }

    /**
     * Maps a button to its key string, for example actionButton8 to "POWER_TOGGLE". Both branches
     * send the same key; the short-press branch also sets the matching held flag first.
     */
    fun handleButtonPress(isLongPress: Boolean, button: MaterialButton) {
        if (isLongPress) {
            when (button) {
                binding.primaryButton -> sendRemoteKey("BACK", viewModel)
                binding.actionButton6 -> sendRemoteKey("MUTE", viewModel)
                binding.tertiaryButton -> sendRemoteKey("EXIT", viewModel)
                binding.actionButton8 -> sendRemoteKey("POWER_TOGGLE", viewModel)
                binding.actionButton4 -> sendRemoteKey("HOME", viewModel)
                binding.actionButton5 -> sendRemoteKey("MENU", viewModel)
                binding.secondaryButton -> sendRemoteKey("CH_LIST", viewModel)
            }
        } else {
            // Mark the button as held, then send its command
            when (button) {
                binding.primaryButton -> {
                    backHeld = true
                    sendRemoteKey("BACK", viewModel)
                }

                binding.actionButton6 -> {
                    muteHeld = true
                    sendRemoteKey("MUTE", viewModel)
                }

                binding.tertiaryButton -> {
                    exitHeld = true
                    sendRemoteKey("EXIT", viewModel)
                }

                binding.actionButton8 -> {
                    powerToggleHeld = true
                    sendRemoteKey("POWER_TOGGLE", viewModel)
                }

                binding.actionButton4 -> {
                    homeHeld = true
                    sendRemoteKey("HOME", viewModel)
                }

                binding.actionButton5 -> {
                    menuHeld = true
                    sendRemoteKey("MENU", viewModel)
                }

                binding.secondaryButton -> {
                    chListHeld = true
                    sendRemoteKey("CH_LIST", viewModel)
                }
            }
        }
    }

    /**
     * Updates UI state based on current TV connection
     */
    fun updateUi() {
        val currViewBinding = binding

        val devName = AppPref.generalDevice.deviceName

        val mPagerAdapter = pagerAdapter

        val fireMic = currViewBinding.actionButton8
        val tvDeviceName = currViewBinding.title
        val centerBtn = currViewBinding.actionButton5
        val infoBtn = currViewBinding.actionButton6
        val chlBtn = currViewBinding.secondaryButton

        // With no device, every button is shown again, the centre label returns to home and the
        // pager gets its full creator list back; notifyItemRangeChanged then rebinds positions 0
        // up to the new size minus one, so with three creators, positions 0 to 2.
        if (devName.isEmpty()) {
            tvDeviceName.text =
                getString(R.string.no_device_connected)
            infoBtn.show()
            chlBtn.show()
            centerBtn.show()
            currViewBinding.tertiaryButton.show()
            fireMic.show()
            centerBtn.text = getString(R.string.home)
            // Restore the full set of pages
            mPagerAdapter.activeCreators = mPagerAdapter.creators
            mPagerAdapter.notifyItemRangeChanged(0, mPagerAdapter.activeCreators.size)
        } else {
            tvDeviceName.text = AppPref.generalDevice.deviceName
        }

        // The brand hides below run after the name check, so they apply on top of whatever the
        // check left visible.
        when (AppPref.generalDevice.brand.ordinal) {
            2 -> { // LG
                centerBtn.hide()
                chlBtn.hide()
            }

            5 -> { // Vizio
                chlBtn.hide()
                currViewBinding.tertiaryButton.hide()
            }

            // Hides the info button, relabels the centre button "Info" and drops the number page.
            1 -> {
                infoBtn.hide()
                centerBtn.text = "Info"
                mPagerAdapter.removeNumberFragment()
            }

            4 -> { // Fire
                val fire = FireConnectionManager.getInstance()
                // A new FireConnectTask thread is started only when no connection attempt is
                // running, so repeated calls from onStart do not start parallel attempts.
                if (!fire.isConnecting) {
                    Thread(FireConnectTask(0)).start()
                }
                mPagerAdapter.removeNumberFragment()
                chlBtn.hide()
                infoBtn.hide()
                fireMic.hide()
            }

            6 -> { // Samsung
                // Reconnect socket if not already connecting
                val conn = SamsungSocket.instance()
                // The IP is set on the socket before connectSocket is called, and only when no
                // attempt is already running.
                if (!conn.isConnecting) {
                    conn.ip = AppPref.generalDevice.ipAdd
                    conn.connectSocket(AppPref.generalDevice)
                }
            }
        }
    }

    /**
     * Passes true, so taps from these buttons go through the isLongPress branch of
     * handleButtonPress.
     */
    private fun bindClickListener(view: MaterialButton) {
            view.setOnClickListener {
                handleButtonPress(true, view)
            }
    }

    override fun onDestroy() {
        // The held ad is released before the superclass tears the activity down.
        nativeAd?.destroy()
        super.onDestroy()
    }
    private val pagerAdapter: RemotePagerAdapter by lazy {
        RemotePagerAdapter(this)
    }
    override fun onStart() {
        super.onStart()
        // Runs on every start, so a new ad may arrive while one is shown; the first callback does
        // nothing, and the second destroys the old ad, stores the new one and fills the view.
        AdsManager.getInstance().nativeAdUtils.loadNativeAd(
            this,
            getString(R.string.native_id), {}, { ad ->
                nativeAd?.destroy()
                nativeAd = ad
                binding.nativeAd.populateNativeAd(ad)
            })
        // Refreshing here re-applies brand layout and retries the Fire or Samsung connection each
        // time the screen becomes visible.
        updateUi()
    }
}
