package fxc.dev.app.domain.model.lg

import com.connectsdk.device.ConnectableDevice
import com.connectsdk.device.ConnectableDeviceListener
import com.connectsdk.service.DeviceService
import com.connectsdk.service.capability.KeyControl
import com.connectsdk.service.capability.PowerControl
import com.connectsdk.service.capability.TVControl
import com.connectsdk.service.capability.VolumeControl
import com.connectsdk.service.command.ServiceCommandError
import fxc.dev.app.domain.model.device.GeneralDevice
import fxc.dev.app.utils.AppPref

/**
 * The LG (webOS) TV the remote drives through Connect SDK. The controls stay null until the TV
 * reports ready, so keys sent before that are dropped by the callers' safe calls.
 */
class LGConnectManager : ConnectableDeviceListener {
    object Holder { val instance = LGConnectManager() }

    companion object {
        @JvmStatic
        fun getInstance(): LGConnectManager {
            return Holder.instance
        }
    }

    var connectableTV: ConnectableDevice? = null
    var isConnected = false

    var keyControl: KeyControl? = null
    var tvControl: TVControl? = null
    var volumeControl: VolumeControl? = null
    var powerControl: PowerControl? = null

    fun registerListener() {
        connectableTV?.addListener(this)
    }

    fun removeListener() {
        connectableTV?.removeListener(this)
    }

    private fun loadControls(device: ConnectableDevice) {
        keyControl = device.getCapability(KeyControl::class.java)
        tvControl = device.getCapability(TVControl::class.java)
        volumeControl = device.getCapability(VolumeControl::class.java)
        powerControl = device.getCapability(PowerControl::class.java)
    }

    override fun onDeviceReady(device: ConnectableDevice) {
        loadControls(device)
        isConnected = true
        // Saved like the other brands, so the remote finds this TV on the next start.
        AppPref.generalDevice = GeneralDevice.LG(device)
    }

    override fun onDeviceDisconnected(device: ConnectableDevice) {
        isConnected = false
    }

    override fun onPairingRequired(
        device: ConnectableDevice,
        service: DeviceService,
        pairingType: DeviceService.PairingType
    ) {
        // The screen that started the connection asks for the PIN the TV shows.
    }

    override fun onCapabilityUpdated(
        device: ConnectableDevice,
        capabilitiesAdded: MutableList<String>?,
        capabilitiesRemoved: MutableList<String>?
    ) {
        if (isConnected) loadControls(device)
    }

    override fun onConnectionFailed(device: ConnectableDevice, error: ServiceCommandError?) {
        isConnected = false
    }
}
