/*
 * Adds a FireStick built from two XML DOM nodes to the view model's pendingDevices unless that IP
 * address is already listed, then republishes the list through connectedData.
 */
package fxc.dev.app.ui.connectdevice

import fxc.dev.app.domain.model.device.GeneralDevice
import fxc.dev.app.domain.model.firestick.FireDevice
import org.w3c.dom.Node

@Suppress("FunctionName")
internal fun ConnectDeviceVM.addFireStickDevice(
    ipAddress: String,
    nameNode: Node,
    modelNode: Node
) {
    // Exceptions are only printed and never reach the caller.
    try {
        // Matches on ipAdd alone, so a repeat address is dropped even when its name differs.
        if (pendingDevices.find { it.ipAdd == ipAddress } == null) {
            this.pendingDevices.add(
                GeneralDevice.FireStick(
                    FireDevice(
                        "${nameNode.nodeValue} ${modelNode.nodeValue}",
                        ipAddress
                    )
                )
            )
            this.connectedData.value = pendingDevices
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
