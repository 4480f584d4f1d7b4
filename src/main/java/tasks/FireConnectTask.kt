package tasks

import fxc.dev.app.domain.model.firestick.FireConnectionManager
import fxc.dev.app.domain.model.firestick.FireDevice
import fxc.dev.app.utils.AppPref

/**
 * Connects to the saved Fire TV over adb. Blocking, so it runs on its own thread.
 */
class FireConnectTask(val kind: Int) : Runnable {
    override fun run() {
        val device = AppPref.generalDevice
        val manager = FireConnectionManager.getInstance()
        // The device info must be configured before the connection is created.
        manager.configDeviceInfo(FireDevice(device.deviceName, device.ipAdd))
        manager.createConnection()
    }
}
