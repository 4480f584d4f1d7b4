package app.connect.state

/**
 * A ConnectionState that carries a device.
 */
sealed class DeviceResult : ConnectionState()
