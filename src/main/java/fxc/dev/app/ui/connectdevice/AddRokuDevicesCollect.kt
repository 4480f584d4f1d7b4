/*
 * Publishes a scanned Roku list to devicesData, then adds each device to pendingDevices as
 * GeneralDevice.Roku unless its deviceId is already present, republishing connectedData after each
 * addition.
 */
package fxc.dev.app.ui.connectdevice

import android.util.Log
import fxc.dev.app.domain.model.device.GeneralDevice
import fxc.dev.app.domain.model.roku.model.RokuDevice

@Suppress("FunctionName")
internal suspend fun ConnectDeviceVM.addRokuDevicesCollect(devices: List<RokuDevice>) {
    this.devicesData.value = devices
    val deviceListTemp = devices
    for (element in deviceListTemp) {
        val device = GeneralDevice.Roku(element)
        // Because additions happen inside the loop, repeats within the incoming list are also
        // skipped.
        if (pendingDevices.filter { it.deviceId == device.deviceId }.isEmpty()) {
            pendingDevices.add(device)
            Log.d("ConnectDeviceVM", "_listDeviceAvailable: $pendingDevices")
            this.connectedData.value = pendingDevices
        }
    }
}
