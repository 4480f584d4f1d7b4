/*
 * Hands a Sony control and its credential to the repository, with no handling of its own.
 */
package fxc.dev.app.ui.connectdevice

import fxc.dev.app.domain.model.sony.SonyControl

@Suppress("FunctionName")
internal suspend fun ConnectDeviceVM.sonyRegisterControl(control: SonyControl, credential: String) {
    repository.registerControl(control, credential)
}
