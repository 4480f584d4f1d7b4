/*
 * Feeds devices found by a ConnectSDK DiscoveryManager into the view model. Each new device is
 * recorded in scannedDevices and posted to errorData. By manufacturer or webOS service id, it is
 * then wrapped as a FireStick, Vizio, Sony or LG GeneralDevice and added to pendingDevices, which
 * is posted to connectedData. Updates and removals change nothing, and a discovery failure stops
 * the manager.
 */
package app.ui.connectdevice

import android.util.Log
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.discovery.DiscoveryManagerListener
import com.connectsdk.service.command.ServiceCommandError
import fxc.dev.app.domain.model.device.GeneralDevice
import fxc.dev.app.domain.model.firestick.FireDevice
import fxc.dev.app.domain.model.sony.SonyDevice
import fxc.dev.app.domain.model.vizio.VizioDevice
import fxc.dev.app.ui.connectdevice.ConnectDeviceVM
import java.util.Locale

class DiscoveryListener(
    val viewModel: ConnectDeviceVM,
) : DiscoveryManagerListener {
    override fun onDeviceAdded(
        manager: DiscoveryManager?,
        device: ConnectableDevice,
    ) {
        val scannDevices = viewModel.scannedDevices
        // A device already in scannedDevices is ignored entirely, including the wrapping below.
        if (!scannDevices.contains(device)) {
            scannDevices.add(device)
            viewModel.errorData.postValue(scannDevices)
            Log.d("ConnectDeviceVM", "_listDeviceConnectable: $device")

            // The manufacturer must match exactly, case included; any other value falls through to
            // the webOS check only.
            when (device.manufacturer) {
                "Amazon" -> {
                    Log.d("ConnectDeviceVM", "onDeviceAdded: $device")
                    val currentValue = viewModel.connectedData
                    val pendingList = viewModel.pendingDevices
                    // Duplicates are found by IP address across all pending devices, whatever
                    // their kind, so a second device on an already listed IP is dropped.
                    val exitDevice = pendingList.firstOrNull { it.ipAdd == device.ipAddress }
                    if (exitDevice == null) {
                        pendingList.add(GeneralDevice.FireStick(FireDevice(
                            name = device.friendlyName,
                            ipAdd = device.ipAddress,
                        )))
                        currentValue.postValue(pendingList)
                    }
                }

                "Vizio" -> {
                    val currentValue = viewModel.connectedData
                    val pendingList = viewModel.pendingDevices
                    val exitDevice = pendingList.firstOrNull { it.ipAdd == device.ipAddress }
                    if (exitDevice == null) {
                        pendingList.add(GeneralDevice.Vizio(VizioDevice(
                            name = device.friendlyName,
                            ipAdd = device.ipAddress,
                        )))
                        Log.d("ConnectDeviceVM", "_listDeviceAvailable: $pendingList")
                        currentValue.postValue(pendingList)
                    }
                }

                "Sony Corporation" -> {
                    val currentValue = viewModel.connectedData
                    val pendingList = viewModel.pendingDevices
                    val exitDevice = pendingList.firstOrNull { it.ipAdd == device.ipAddress }
                    if (exitDevice == null) {
                        // SonyDevice takes positional arguments in the order IP address, model
                        // name, friendly name.
                        pendingList.add(GeneralDevice.Sony(
                            SonyDevice(
                                device.ipAddress,
                                device.modelName,
                                device.friendlyName,
                            )
                        ))
                        Log.d("ConnectDeviceVM", "_listDeviceAvailable: $pendingList")
                        currentValue.postValue(pendingList)
                    }
                }
            }

            // Tests whether the lowercased serviceId is a substring of "webos": "webOS" gives
            // "webos" and matches, while "webOS TV" gives "webos tv" and does not. This runs after
            // the manufacturer branch, and the IP check stops a second entry for an IP already
            // added.
            if ("webos".contains(device.serviceId.lowercase(Locale.ROOT))) {
                val currentValue = viewModel.connectedData
                val pendingList = viewModel.pendingDevices
                val exitDevice = pendingList.firstOrNull { it.ipAdd == device.ipAddress }
                if (exitDevice == null) {
                    pendingList.add(GeneralDevice.LG(device))
                    Log.d("ConnectDeviceVM", "_listDeviceAvailable: $pendingList")
                    currentValue.postValue(pendingList)
                }
            }
        }
    }

    /**
     * Updates are ignored, so name or address changes after the first report are not reflected.
     */
    override fun onDeviceUpdated(
        manager: DiscoveryManager?,
        device: ConnectableDevice?,
    ) {
    }

    /**
     * Removals are ignored, so a vanished device stays in scannedDevices and pendingDevices.
     */
    override fun onDeviceRemoved(
        manager: DiscoveryManager?,
        device: ConnectableDevice?,
    ) {
    }

    override fun onDiscoveryFailed(
        manager: DiscoveryManager?,
        error: ServiceCommandError?,
    ) {
        // Stops the manager on failure; nothing here restarts discovery.
        manager?.stop()
    }
}
