/*
 * Lists the cast devices that discovery finds, connects to the one the user taps, and reacts to
 * the connection, pairing, network and purchase states that ScanDeviceVM exposes as flows and that
 * are observed here as LiveData. A tap shows a loading dialog, waits one second and records the
 * row. It then either sets deviceState to Connecting and then DeviceSuccess for the already
 * connected device, or disconnects that device and starts a PIN-code connection. Success moves the
 * adapter's highlighted row, while pairing states open a confirm or PIN dialog. Discovery runs
 * only between onResume and onPause.
 */
package fxc.dev.app.ui.scandevice

import android.content.Intent
import android.provider.Settings
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.cast.CastDeviceManager
import app.connect.session.PairingSession
import app.connect.state.ConnectionState
import app.connect.state.DataSuccess
import app.connect.state.DeviceSuccess
import app.connect.state.NoNetwork
import app.connect.state.PairingRequired
import fxc.dev.app.ui.base.BaseActivity
import fxc.dev.app.ui.base.BaseViewModel
import extensions.setOnSafeClickListener
import toast.ToastHelper
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.service.DeviceService
import fxc.dev.app.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import ui.ads.views.ImageRecyclerAdBinding

class ScanDeviceActivity : BaseActivity<ImageRecyclerAdBinding, ScanDeviceVM>() {

    override fun getViewModel(): BaseViewModel = viewModel
    private val viewModel: ScanDeviceVM by viewModels()

    private val deviceAdapter: DeviceAdapter by lazy {
        DeviceAdapter(::onClick)
    }

    /**
     * Adapter position of the most recent tap; it stays -1 until the first tap and is copied into
     * the adapter's selectedIndex only when a DeviceSuccess with a non-null device arrives.
     */
    private var selectedPosition: Int = -1

    override fun createViewBinding(inflater: LayoutInflater): ImageRecyclerAdBinding {
        return ImageRecyclerAdBinding.inflate(inflater)
    }

    override fun initViews() = with(binding) {
        recycler.setHasFixedSize(true)
        recycler.layoutManager = LinearLayoutManager(this@ScanDeviceActivity)
        recycler.adapter = deviceAdapter

        icon.setOnSafeClickListener { onBackPressedDispatcher.onBackPressed() }

        viewModel.run {

            listState.asLiveData().observe(this@ScanDeviceActivity) {
                when (it) {
                    is DataSuccess -> {
                        // The cast to a nullable device list is unchecked, and toList() gives the
                        // adapter its own list instance; null data passes null straight through.
                        deviceAdapter.submitList((it.data as List<ConnectableDevice>?)?.toList())
                    }

                    else -> {}
                }
            }

            connectStateFlow.asLiveData().observe(this@ScanDeviceActivity) { state ->
                when (state) {
                    is DeviceSuccess -> state.run {
                        if (device != null) {
                            dismissDialogLoading()
                            ToastHelper.showToast(this@ScanDeviceActivity, getString(R.string.toast_connected_device)
                                .format(device.friendlyName))
                            // Redraws the previously highlighted row, skipped when it is
                            // NO_POSITION, then the tapped row, and stores the new index; for
                            // example, with old 2 and tapped 5, rows 2 and 5 refresh and
                            // selectedIndex becomes 5.
                            deviceAdapter.run {
                                val old = selectedIndex
                                if (old != RecyclerView.NO_POSITION) notifyItemChanged(old)
                                notifyItemChanged(selectedPosition)
                                selectedIndex = selectedPosition
                            }
                        }
                    }

                    ConnectionState.Failed -> {
                        dismissDialogLoading()
                        ToastHelper.showToast(this@ScanDeviceActivity, getString(R.string.toast_occurred))
                    }

                    is PairingRequired -> state.run {
                        dismissDialogLoading()
                        // NONE shows nothing, FIRST_SCREEN opens a yes/no dialog whose buttons do
                        // nothing, and every other pairing type opens the PIN entry dialog.
                        when (pairingState) {
                            DeviceService.PairingType.NONE -> {}

                            DeviceService.PairingType.FIRST_SCREEN -> {
                                showDialogPairingConnectRequired(device)
                            }

                            else -> {
                                showDialogPairingKeyRequired(device)
                            }
                        }
                    }

                    else -> {}
                }
            }

            networkStatus.asLiveData().observe(this@ScanDeviceActivity) { state ->
                when (state) {
                    // Only DISCONNECTED opens a dialog, and its positive button opens Wi-Fi
                    // settings in a new task.
                    NoNetwork.DISCONNECTED -> showDialogNoNetWork {
                        startActivity(
                            Intent(Settings.ACTION_WIFI_SETTINGS)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    }

                    else -> {}
                }
            }

            hasPurchased.asLiveData().observe(this@ScanDeviceActivity) {
                // The native ad view is hidden once a purchase is reported and shown again if the
                // flow reports false.
                nativeAd.isVisible = !it
            }
        }
    }

    private fun showDialogPairingConnectRequired(device: ConnectableDevice) {
        dialogConfirm(
            device.friendlyName,
            getString(R.string.pairing_show_token),
            getString(R.string.yes),
            getString(R.string.no),
            onPositiveAction = {},
            onNegativeAction = {}
        )
    }

    /**
     * A non-empty entry is forwarded with the device to sendPairingCode; null or empty input and
     * the negative button do nothing.
     */
    private fun showDialogPairingKeyRequired(device: ConnectableDevice) {
        dialogTextInput(
            device.friendlyName,
            getString(R.string.cast_enter_pin_code),
            getString(R.string.yes),
            getString(R.string.no),
            onPositiveAction = { key ->
                if (!key.isNullOrEmpty()) viewModel.sendPairingCode(device, key)
            },
            onNegativeAction = {}
        )
    }

    private fun showDialogNoNetWork(onOpenSettings: () -> Unit) {
        dialogConfirm(
            getString(R.string.no_internet),
            getString(R.string.no_internet_msg),
            getString(R.string.yes),
            getString(R.string.no),
            onPositiveAction = { onOpenSettings() },
            onNegativeAction = {}
        )
    }

    override fun onResume() {
        super.onResume()
        // The ad is reloaded on every resume, and both discovery and search start here; onPause
        // stops them through stopDiscovery, so scanning runs only while this screen is in the
        // foreground.
        loadSingleNativeAd(binding.nativeAd)
        CastDeviceManager.run {
            discoveryManager.start()
            searchManager.start()
        }
    }

    override fun onPause() {
        super.onPause()
        CastDeviceManager.stopDiscovery()
    }

    private fun onClick(device: ConnectableDevice, position: Int) {

        showLoadingDialog()

        lifecycleScope.launch {

            // The loading dialog stays up through this delay and is dismissed only by a later
            // success, failure or pairing state.
            delay(1.toDuration(DurationUnit.SECONDS))

            // Set after the delay, so a second tap within that second overwrites the row that the
            // next success highlights.
            selectedPosition = position

            viewModel.run {
                castDeviceManager.run {
                    // The device must equal the current connection; otherwise the old connection
                    // is dropped before the new one starts.
                    if (connectedDevice != null && device == connectedDevice) {
                        // Same device is already connected: report success again
                        deviceState.value = ConnectionState.Connecting
                        deviceState.value = DeviceSuccess(device)
                    } else {
                        // Clears pairing data, disconnects the previous device, forces PIN-code
                        // pairing, and attaches the view model's listener before connect() so that
                        // its callbacks report the outcome.
                        PairingSession.reset()
                        connectedDevice?.disconnect()
                        device.pairingType = DeviceService.PairingType.PIN_CODE
                        device.addListener(deviceListener)
                        device.connect()
                    }
                }
            }
        }
    }
}
