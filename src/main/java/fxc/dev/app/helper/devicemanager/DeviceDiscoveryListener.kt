package fxc.dev.app.helper.devicemanager

import app.cast.CastDeviceManager

import app.connect.state.DataSuccess
import app.connect.state.ListState

import logging.LoggerHolder

import com.connectsdk.device.ConnectableDevice
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.discovery.DiscoveryManagerListener
import com.connectsdk.service.command.ServiceCommandError

/**
 * Keeps state.devices in step with discovery callbacks and emits the list after every change.
 */
class DeviceDiscoveryListener(val state: CastDeviceManager) : DiscoveryManagerListener {
    override fun onDeviceAdded(manager: DiscoveryManager, device: ConnectableDevice) {
        val deviceName = device.friendlyName?:"Unknown Device"
        // Only a name that is exactly "macbook", in any letter case, is skipped; "MacBook Pro" is
        // still listed.
        if ("macbook" == deviceName.lowercase())return
        try {
            // Find the device with the same name and IP address
            val existingDevice = state.devices.find { it.friendlyName ==  device.friendlyName && it.ipAddress == device.ipAddress }
            // If found, replace it; otherwise, add it
            if (existingDevice != null) {
                // Replacing the match keeps the newest device object for this name and IP.
                state.devices.remove(existingDevice)
                state.devices.add(device)
            } else {
                state.devices.add(device)
            }
        } catch (e: Exception) {
            LoggerHolder.error(e.message)
        }
        // Both run even if the update above threw; Updated always comes before the data, so the same
        // list instance still counts as a change.
        state.connectionState.value = ListState.Updated
        state.connectionState.value = DataSuccess(state.devices)

       val serviceNames =  device.services.joinToString("-") { it.serviceName }
        LoggerHolder.info("Discovered => Name: ${device.manufacturer}, ID: ${device.ipAddress}")
    }

    override fun onDeviceUpdated(manager: DiscoveryManager, device: ConnectableDevice) {
        val deviceName = device.friendlyName?:"Unknown Device"
        // The same macbook check as onDeviceAdded, so an update cannot add a device that it
        // skipped.
        if ("macbook" == deviceName.lowercase())return
        try {
            // Find the device with the same name and IP address
            val existingDevice = state.devices.find { it.friendlyName ==  device.friendlyName && it.ipAddress == device.ipAddress }
            // If found, replace it; otherwise, add it
            if (existingDevice != null) {
                state.devices.remove(existingDevice)
                state.devices.add(device)
            } else {
                state.devices.add(device)
            }
        } catch (e: Exception) {
            LoggerHolder.error(e.message)
        }
        state.connectionState.value = ListState.Updated
        state.connectionState.value = DataSuccess(state.devices)
        val serviceNames =   device.services.joinToString("-") { it.serviceName }
        LoggerHolder.info("Updated => Name: ${device.manufacturer}, ID: ${device.ipAddress}")
    }

    override fun onDeviceRemoved(manager: DiscoveryManager, device: ConnectableDevice) {
        val deviceName = device.friendlyName?:"Unknown Device"
        // Removal matches on IP only, while add and update also match the name.
        try {
            // Find the device with the same IP address
            val existingDevice = state.devices.find { it.ipAddress == device.ipAddress }

            // If found, remove it
            if (existingDevice != null)  state.devices.remove(existingDevice)

        } catch (e: Exception) {
            LoggerHolder.error(e.message)
        }
        state.connectionState.value = ListState.Updated
        state.connectionState.value = DataSuccess(state.devices)

        LoggerHolder.info("Removed: $deviceName")
    }

    override fun onDiscoveryFailed(manager: DiscoveryManager?, error: ServiceCommandError?) {
        LoggerHolder.info("Failed")
    }
}
