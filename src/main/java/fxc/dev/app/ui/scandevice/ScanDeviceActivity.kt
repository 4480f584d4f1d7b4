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
import app.ui.media.ViewBindingActivity
import app.util.close
import app.util.toast
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.service.DeviceService
import fxc.dev.app.R
import fxc.dev.app.ui.base.loadNativeAd
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import ui.ads.views.ImageRecyclerAdBinding

class ScanDeviceActivity : ViewBindingActivity() {

    override fun getViewModel() = viewModel
    private val viewModel: ScanDeviceVM by viewModels()

    private val deviceAdapter: DeviceAdapter by lazy {
        DeviceAdapter(::onClick)
    }

    private var selectedPosition: Int = -1

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        return ImageRecyclerAdBinding.inflate(inflater)
    }

    override fun bindViews() = with(getBindingHolder<ImageRecyclerAdBinding>()) {
        recycler.setHasFixedSize(true)
        recycler.layoutManager = LinearLayoutManager(this@ScanDeviceActivity)
        recycler.adapter = deviceAdapter

        close(icon) { onBackPressedDispatcher.onBackPressed() }

        viewModel.run {

            dataResult.asLiveData().observe(this@ScanDeviceActivity) {
                when (it) {
                    is DataSuccess -> {
                        // toList hands the adapter a new list on every update. Null data passes
                        // null.
                        deviceAdapter.submitList(it.data?.toList())
                    }

                    else -> {}
                }
            }

            deviceResult.asLiveData().observe(this@ScanDeviceActivity) { state ->
                when (state) {
                    is DeviceSuccess -> state.run {
                        if (device != null) {
                            hideLoadingDialog()
                            toast(getString(R.string.toast_connected_device)
                                .format(device.friendlyName))
                            deviceAdapter.run {
                                // Both the old and the new row are redrawn so only one shows as
                                // selected. The old one is skipped when nothing was selected yet
                                // (NO_POSITION, -1).
                                val old = selectedIndex
                                if (old != RecyclerView.NO_POSITION) notifyItemChanged(old)
                                notifyItemChanged(selectedPosition)
                                selectedIndex = selectedPosition
                            }
                        }
                    }

                    ConnectionState.Failed -> {
                        hideLoadingDialog()
                        toast(getString(R.string.toast_occurred))
                    }

                    is PairingRequired -> state.run {
                        hideLoadingDialog()
                        when (pairingState) {
                            // No pairing needed: the loading dialog is already hidden and no
                            // prompt is shown.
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

            networkState.asLiveData().observe(this@ScanDeviceActivity) { state ->
                when (state) {
                    NoNetwork -> showDialogNoNetWork {
                        // NEW_TASK opens Wi-Fi settings in its own task.
                        startActivity(
                            Intent(Settings.ACTION_WIFI_SETTINGS)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    }

                    else -> {}
                }
            }

            hasPurchased.asLiveData().observe(this@ScanDeviceActivity) {
                viewNativeAd.isVisible = !it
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

    private fun showDialogPairingKeyRequired(device: ConnectableDevice) {
        dialogTextInput(
            device.friendlyName,
            getString(R.string.cast_enter_pin_code),
            getString(R.string.yes),
            getString(R.string.no),
            onPositiveAction = { key ->
                if (key != null) viewModel.sendPairingCode(device, key)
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
        loadNativeAd(getBindingHolder<ImageRecyclerAdBinding>().viewNativeAd)
        CastDeviceManager.run {
            // Discovery runs only while the screen is resumed. onPause stops it.
            discoveryManager.start()
            searchManager.start()
        }
    }

    override fun onPause() {
        super.onPause()
        CastDeviceManager.stopDiscovery()
    }

    private fun onClick(device: ConnectableDevice, position: Int) {

        // The loading dialog stays up until a DeviceSuccess with a device, Failed or
        // PairingRequired arrives.
        showLoadingDialog()

        // Runs in lifecycleScope, so a pending connect is cancelled if the activity is destroyed
        // during the one-second wait.
        lifecycleScope.launch {

            delay(1.toDuration(DurationUnit.SECONDS))

            // Stored only after the wait and read by the DeviceSuccess handler, so the row
            // highlighted on success is the one most recently tapped.
            selectedPosition = position

            viewModel.run {
                castManager.run {
                    if (connectedDevice != null && device == connectedDevice) {
                        // Same device is already connected: report success again
                        deviceState.value = ConnectionState.Connecting
                        deviceState.value = DeviceSuccess(device)
                    } else {
                        // Pairing state is cleared and the previous device dropped before the new
                        // connection starts.
                        PairingSession.reset()
                        connectedDevice?.disconnect()
                        connectedDevice?.pairingType = DeviceService.PairingType.PIN_CODE
                        // The listener is added before connect() so callbacks from this attempt
                        // reach deviceListener.
                        device.addListener(deviceListener)
                        device.connect()
                    }
                }
            }
        }
    }
}
