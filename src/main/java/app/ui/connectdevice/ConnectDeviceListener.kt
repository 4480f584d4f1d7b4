/*
 * Keeps the view model's device lists in step with Samsung service discovery events. An added
 * service is wrapped as GeneralDevice.Samsung and appended to pendingDevices, and the raw service
 * to foundDevices; these are posted to connectedData and scanStateData. A removed service is taken
 * out of pendingDevices and the list is posted again.
 */
package app.ui.connectdevice

import android.util.Log
import app.network.callback.DeviceAddedListener
import app.network.callback.DeviceRemovedListener
import com.samsung.multiscreen.b_2
import fxc.dev.app.domain.model.device.GeneralDevice
import fxc.dev.app.ui.connectdevice.ConnectDeviceVM

class ConnectDeviceListener(
    val viewModel: ConnectDeviceVM,
) : DeviceRemovedListener, DeviceAddedListener {
    override fun onServiceRemoved(device: b_2?) {
        device?.let { mService ->
            val currentValue = viewModel.pendingDevices
            currentValue.remove(GeneralDevice.Samsung(mService))
            Log.d("ConnectDeviceVM", "_listDeviceAvailable: $currentValue")
            viewModel.connectedData.postValue(currentValue)
        }
    }

    override fun onServiceAdded(device: b_2?) {
        device?.let { mService ->
            val currentValue = viewModel.connectedData
            // Skips a service whose a matches a deviceId in the posted list. Before anything has
            // been posted the value is null, so the service is added.
            if (currentValue.value?.firstOrNull { it.deviceId == mService.a } == null) {
                val pendingList = viewModel.pendingDevices
                pendingList.add(GeneralDevice.Samsung(mService))
                Log.d("ConnectDeviceVM", "_listDeviceAvailable: $pendingList")
                currentValue.postValue(pendingList)

                val scanDevices = viewModel.foundDevices
                scanDevices.add(mService)
                viewModel.scanStateData.postValue(scanDevices)
            }
        }
    }
}
