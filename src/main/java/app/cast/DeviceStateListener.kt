/*
 * Turns ConnectSDK device callbacks into values on the manager's deviceState flow and keeps
 * connectedDevice matching the last ready or disconnected device. Every state change sets Idle
 * first, so collectors see each result even when it equals the previous value.
 */
package app.cast

import app.connect.state.ConnectionState
import app.connect.state.DeviceSuccess
import app.connect.state.PairingRequired
import logging.Logger
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.device.ConnectableDeviceListener
import com.connectsdk.service.DeviceService
import com.connectsdk.service.command.ServiceCommandError

// General listener for device state changes.
class DeviceStateListener(val manager: CastDeviceManager) : ConnectableDeviceListener {
    override fun onCapabilityUpdated(device: ConnectableDevice,
                                     capabilitiesAdded: MutableList<String>?,
                                     capabilitiesRemoved: MutableList<String>?) {
        Logger.logDebug("ready: ${device.friendlyName}")
    }

    override fun onConnectionFailed(device: ConnectableDevice, error: ServiceCommandError?) {

        // A failure leaves connectedDevice unchanged, so only deviceState reports it.
        manager.deviceState.value = ConnectionState.Idle
        manager.deviceState.value = ConnectionState.Failed

        Logger.logDebug("ready: ${device.friendlyName}")
    }

    override fun onDeviceDisconnected(device: ConnectableDevice) {
        // Cleared before publishing, so connectedDevice is already null when DeviceSuccess(null)
        // is emitted.
        manager.connectedDevice = null
        manager.deviceState.value = ConnectionState.Idle
        manager.deviceState.value = DeviceSuccess(null)

        Logger.logDebug("ready: ${device.friendlyName}")

    }

    override fun onDeviceReady(device: ConnectableDevice) {
        // Set before publishing, so connectedDevice already holds this device when
        // DeviceSuccess(device) is emitted.
        manager.connectedDevice = device
        manager.deviceState.value = ConnectionState.Idle
        manager.deviceState.value = DeviceSuccess(device)

        Logger.logDebug("ready: ${device.friendlyName}")
    }

    override fun onPairingRequired(device: ConnectableDevice,
                                   service: DeviceService,
                                   pairingType: DeviceService.PairingType) {


        manager.deviceState.value = ConnectionState.Idle
        // Carries the device and the pairing type, but the service argument is not passed on.
        manager.deviceState.value = PairingRequired(device, pairingType)

        Logger.logDebug("ready: ${device.friendlyName}")

    }
}
