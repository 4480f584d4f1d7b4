package fxc.dev.app.ui.connectdevice

import android.provider.Settings
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.cast.CastDeviceManager
import app.network.callback.ConnectCallback
import app.network.callback.DeviceRegistry
import app.ui.connectdevice.ConnectDeviceListener
import app.ui.connectdevice.DiscoveryListener as ConnectSdkListener
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.device.ConnectableDeviceListener
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.service.DeviceService
import com.connectsdk.service.command.ServiceCommandError
import app.ui.dialogs.ManualConnectDialog
import app.cast.DeviceListUpdater
import extensions.setOnSafeClickListener
import fxc.dev.app.R
import fxc.dev.app.databinding.ActivityConnectDeviceBinding
import fxc.dev.app.domain.model.device.GeneralDevice
import fxc.dev.app.domain.model.firestick.FireConnectState
import fxc.dev.app.domain.model.firestick.FireConnectionManager
import fxc.dev.app.domain.model.firestick.FireDevice
import fxc.dev.app.domain.model.lg.LGConnectManager
import fxc.dev.app.domain.model.samsung.samsungsocket.SamsungSocket
import fxc.dev.app.domain.model.samsung.samsungsocket.SocketState
import fxc.dev.app.domain.model.sony.SonyControl
import fxc.dev.app.domain.model.vizio.VizioDevice
import fxc.dev.app.domain.model.vizio.vizioresponse.VizioResponseState
import fxc.dev.app.ui.base.BaseActivity
import fxc.dev.app.ui.base.BaseViewModel
import fxc.dev.app.ui.connectdevice.adapter.ConnectDeviceAdapter
import fxc.dev.app.utils.AppPref
import fxc.dev.app.utils.remote.TvBrand
import io.resourcepool.ssdp.model.DiscoveryListener
import io.resourcepool.ssdp.model.SsdpRequest
import io.resourcepool.ssdp.model.SsdpService
import io.resourcepool.ssdp.model.SsdpServiceAnnouncement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import toast.ToastHelper
// The file's extension, which the view model's own member of that name hides.
import fxc.dev.app.ui.connectdevice.sonyRegisterControl as sonyRegisterControlBlock

/**
 * The TV picker for the remote. It lists the TVs found by the Roku SSDP scan, the UPnP search
 * (Fire TVs), the Connect SDK discovery (LG, Vizio, Sony, Fire TV), the WhisperLink discovery (Fire TVs)
 * and the Samsung search, plus
 * those entered by address; a tap connects or pairs the TV
 * by its brand, keeps it as AppPref's general device and goes back to the remote.
 */
class ConnectDeviceActivity : BaseActivity<ActivityConnectDeviceBinding, ConnectDeviceVM>() {

    private val viewModel: ConnectDeviceVM by viewModels()
    override fun getViewModel(): BaseViewModel = viewModel

    // The device list; BackgroundTaskRunner kind 3 moves its highlight back to row 0.
    private val connectDeviceAdapter = ConnectDeviceAdapter { onDeviceClick(it) }

    fun getConnectDeviceAdapter(): ConnectDeviceAdapter = connectDeviceAdapter

    val samsungClient = lazy { SamsungSocket.instance() }
    val lgConnectManager: LGConnectManager = LGConnectManager.getInstance()

    // The TV a pairing or connection is running for.
    private var pendingDevice: GeneralDevice? = null

    // Vizio and Sony know this phone by its ANDROID_ID.
    private val phoneId: String
        get() = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: "android"

    override fun createViewBinding(inflater: LayoutInflater): ActivityConnectDeviceBinding {
        return ActivityConnectDeviceBinding.inflate(inflater)
    }

    override fun initViews() {
        binding.recyclerDevices.layoutManager = LinearLayoutManager(this)
        binding.recyclerDevices.adapter = connectDeviceAdapter
        binding.btnBack.setOnSafeClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.btnManualConnect.setOnSafeClickListener {
            ManualConnectDialog().apply {
                onConnect = { device -> addManualDevice(device) }
            }.show(supportFragmentManager, null)
        }
        viewModel.connectedData.observe(this) { connectDeviceAdapter.submitList(it.toList()) }
        viewModel.requestQueue.observe(this) { onVizioState(it) }
        FireConnectionManager.getInstance().fireConnectState.observe(this) { state ->
            val device = pendingDevice ?: return@observe
            if (device.brand != TvBrand.FIRE) return@observe
            when (state) {
                is FireConnectState.Connected -> deviceChosen(AppPref.generalDevice)
                is FireConnectState.ConnectError -> connectFailed(null)
                else -> {}
            }
        }
        samsungClient.value.socketClientListener.observe(this) { state ->
            val device = pendingDevice ?: return@observe
            if (device.brand != TvBrand.SAMSUNG) return@observe
            when (state) {
                // The socket saves the TV on its own thread after posting OnOpen, so the pending one is chosen.
                is SocketState.OnOpen -> deviceChosen(device)
                is SocketState.OnError -> connectFailed(state.error)
                else -> {}
            }
        }
        scanDevices()
    }

    private fun scanDevices() {
        lifecycleScope.launch {
            flow { scanRoku(this) }
                .flowOn(Dispatchers.IO)
                .catch { viewModel.addRokuDevicesError(it) }
                .collect { viewModel.addRokuDevicesCollect(it) }
        }
        // Fire TVs answer the UPnP search; their description tells the manufacturer.
        viewModel.ssdpClient.discoverServices(SsdpRequest.discoverAll(), object : DiscoveryListener {
            override fun onServiceDiscovered(service: SsdpService) {
                val address = service.remoteIp?.hostAddress ?: return
                Thread(DeviceHtmlParser(service.location, viewModel, address)).start()
            }

            override fun onServiceAnnouncement(announcement: SsdpServiceAnnouncement) {
            }

            override fun onFailed(ex: Exception) {
            }
        })
        DiscoveryManager.getInstance().run {
            addListener(ConnectSdkListener(viewModel))
            start()
        }
        DeviceRegistry.getInstance(this).run {
            deviceAddedListener = ConnectDeviceListener(viewModel)
            deviceRemovedListener = ConnectDeviceListener(viewModel)
            start()
        }
    }

    private fun addManualDevice(device: GeneralDevice) {
        // Kept once by address, like the found TVs.
        if (viewModel.pendingDevices.none { it.ipAdd == device.ipAdd }) {
            viewModel.pendingDevices.add(device)
            viewModel.connectedData.value = viewModel.pendingDevices
        }
    }

    private fun onDeviceClick(device: GeneralDevice) {
        pendingDevice = device
        when (device.brand) {
            // Roku takes ECP keys without pairing.
            TvBrand.ROKU -> deviceChosen(device)
            TvBrand.VIZIO -> lifecycleScope.launch {
                viewModel.startPairingVizioTv(device.ipAdd, device.deviceName, phoneId)
            }
            TvBrand.SONY -> registerSony(device, null)
            // A TV the SmartView search found is asked for its own record; ConnectCallback's step then
            // opens the socket at the address the TV gives. A TV entered by address connects at once.
            TvBrand.SAMSUNG -> viewModel.foundDevices.firstOrNull { it.a == device.deviceId }
                ?.getDeviceInfo(ConnectCallback(device, 4, this))
                ?: samsungClient.value.run {
                    removeSocket()
                    ip = device.ipAdd
                    connectSocket(device)
                }
            // adb connects on its own thread; the manager saves the TV once the TV accepts this phone.
            TvBrand.FIRE -> Thread {
                FireConnectionManager.getInstance().run {
                    configDeviceInfo(FireDevice(device.deviceName, device.ipAdd))
                    createConnection()
                }
            }.start()
            TvBrand.LG -> viewModel.scannedDevices.firstOrNull { it.ipAddress == device.ipAdd }?.let { connectLg(it) }
            TvBrand.NONE -> {}
        }
    }

    /**
     * Vizio pairing: the TV shows a PIN once the pairing starts; the PIN goes back with the
     * start's token and the TV answers with the auth token the remote's keys carry.
     */
    private fun onVizioState(state: VizioResponseState) {
        val device = pendingDevice ?: return
        when (state) {
            is VizioResponseState.Success.StartPairingResponse -> {
                val item = state.response
                askPin(device.deviceName, onCancel = {
                    lifecycleScope.launch { viewModel.stopPairingVizioTv(device.ipAdd, device.deviceName, phoneId) }
                }) { pin ->
                    lifecycleScope.launch {
                        try {
                            viewModel.vizioPairingPair(
                                device.ipAdd, phoneId, item.challengeType, pin, item.pairingReqToken, device.deviceName
                            )
                        } catch (e: Exception) {
                            connectFailed(e.message)
                        }
                    }
                }
            }

            is VizioResponseState.Success.PairingResponse -> {
                val (vizio, response) = state.response
                deviceChosen(GeneralDevice.Vizio(vizio, response.item.authToken))
            }

            is VizioResponseState.Error -> connectFailed(
                if (state.message == "TOO_MANY_PAIRED_DEVICES") getString(R.string.vizio_too_many_paired)
                else state.message
            )

            else -> {}
        }
    }

    /**
     * Sony registration: the first try goes without a PIN, so the TV refuses it and shows one; the
     * second carries the PIN. Once registered, the TV's state is fetched.
     */
    private fun registerSony(device: GeneralDevice, pin: String?) {
        val control = SonyControl(device.ipAdd, device.deviceName, phoneId)
        lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    viewModel.sonyRegisterControlBlock(control, pin.orEmpty())
                    AppPref.generalDevice = device
                    viewModel.postRegistrationFetches()
                }
                deviceChosen(device)
            } catch (e: Exception) {
                if (pin == null) {
                    askPin(device.deviceName) { registerSony(device, it) }
                } else {
                    AppPref.generalDevice = GeneralDevice.None()
                    connectFailed(e.message)
                }
            }
        }
    }

    /**
     * LG through the Connect SDK: the manager listens to the TV (it keeps the controls and saves the
     * TV once ready); this screen asks for the PIN the TV shows when it wants one.
     */
    private fun connectLg(tv: ConnectableDevice) {
        lgConnectManager.connectableTV = tv
        lgConnectManager.registerListener()
        tv.addListener(object : ConnectableDeviceListener {
            override fun onDeviceReady(device: ConnectableDevice) {
                if (pendingDevice?.brand == TvBrand.LG) deviceChosen(AppPref.generalDevice)
            }

            override fun onDeviceDisconnected(device: ConnectableDevice) {
            }

            override fun onPairingRequired(
                device: ConnectableDevice, service: DeviceService, pairingType: DeviceService.PairingType
            ) {
                if (pendingDevice?.brand != TvBrand.LG) return
                askPin(device.friendlyName) { device.sendPairingKey(it) }
            }

            override fun onCapabilityUpdated(device: ConnectableDevice, added: List<String>, removed: List<String>) {
            }

            override fun onConnectionFailed(device: ConnectableDevice, error: ServiceCommandError?) {
                if (pendingDevice?.brand == TvBrand.LG) connectFailed(null)
            }
        })
        // PIN pairing is chosen before connect() so the connection uses it.
        tv.setPairingType(DeviceService.PairingType.PIN_CODE)
        tv.connect()
    }

    // The PIN dialog the Vizio, Sony and LG pairings show; an empty field sends an empty PIN.
    private fun askPin(title: String, onCancel: () -> Unit = {}, onPin: (String) -> Unit) {
        dialogTextInput(
            title, getString(R.string.pairing_show_token),
            getString(R.string.manual_connect_connect), getString(R.string.action_cancel),
            onPositiveAction = { onPin(it.orEmpty()) },
            onNegativeAction = onCancel
        )
    }

    private fun deviceChosen(device: GeneralDevice) {
        pendingDevice = null
        AppPref.generalDevice = device
        ToastHelper.showToast(this, getString(R.string.toast_connected_device, device.deviceName))
        // The remote that opened this screen shows the chosen TV on its next start.
        finish()
    }

    private fun connectFailed(message: String?) {
        pendingDevice = null
        ToastHelper.showToast(this, message ?: getString(R.string.failed_to_connect))
    }

    override fun onDestroy() {
        viewModel.ssdpClient.stopDiscovery()
        // The cast scanner takes the Samsung search back.
        DeviceRegistry.getInstance(this).run {
            deviceAddedListener = DeviceListUpdater(CastDeviceManager)
            deviceRemovedListener = DeviceListUpdater(CastDeviceManager)
        }
        super.onDestroy()
    }
}
