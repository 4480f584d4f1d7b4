package app.connect.state

/**
 * Connection state of the cast device; DeviceSuccess and PairingRequired (DeviceResults) carry the device.
 */
sealed class ConnectionState {
    data object Idle : ConnectionState()
    data object Connecting : ConnectionState()
    data object Disconnected : ConnectionState()
    data object Failed : ConnectionState()
}
