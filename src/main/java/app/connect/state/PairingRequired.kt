package app.connect.state

import com.connectsdk.device.ConnectableDevice
import com.connectsdk.service.DeviceService

/**
 * Carries the device and the pairing type it needs.
 */
data class PairingRequired(val device: ConnectableDevice, val pairingState: DeviceService.PairingType) : DeviceResult()
