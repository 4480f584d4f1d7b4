/*
 * Success case of DeviceResult holding a possibly null ConnectableDevice, printed as
 * Success(device=…).
 */
package app.connect.state

import com.connectsdk.device.ConnectableDevice

data class DeviceSuccess(val device: ConnectableDevice?) : DeviceResult() {
    override fun toString(): String {
        return "Success(device=$device)"
    }
}
