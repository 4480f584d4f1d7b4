package fxc.dev.app.ui.connectdevice

/**
 * Where the device scan of the connect screen stands.
 */
enum class ScanState {
    SCANNING,
    FINISHED
}
