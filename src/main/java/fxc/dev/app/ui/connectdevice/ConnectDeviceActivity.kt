package fxc.dev.app.ui.connectdevice

import androidx.appcompat.app.AppCompatActivity

/**
 * The TV picker for the remote. Its scan and pairing flow (ConnectDeviceVM and the listeners
 * beside it) is not joined up yet, so it opens empty.
 */
class ConnectDeviceActivity : AppCompatActivity()
