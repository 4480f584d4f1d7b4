package fxc.dev.app.ui.connectdevice

import androidx.appcompat.app.AppCompatActivity
import fxc.dev.app.ui.connectdevice.adapter.ConnectDeviceAdapter

/**
 * The TV picker for the remote. Its scan and pairing flow (ConnectDeviceVM and the listeners
 * beside it) is not joined up yet, so it opens empty.
 */
class ConnectDeviceActivity : AppCompatActivity() {

    // The device list; BackgroundTaskRunner kind 3 moves its highlight back to row 0.
    private val connectDeviceAdapter = ConnectDeviceAdapter {}

    fun getConnectDeviceAdapter(): ConnectDeviceAdapter = connectDeviceAdapter
}
