/*
 * Acts on a yes/no answer for an LG TV. When the answer is true it sends power-off, disconnects
 * and detaches the shared manager, stores GeneralDevice.None as the saved device and refreshes a
 * RemoteTVActivity. A false answer does nothing.
 */
package fxc.dev.app.ui.base

import fxc.dev.app.domain.model.device.GeneralDevice
import fxc.dev.app.domain.model.lg.LGConnectManager
import fxc.dev.app.ui.remotetv.RemoteTVActivity
import fxc.dev.app.utils.AppPref

internal class LgKeyOnClickAction(
    private val manager: LGConnectManager,
    private val activity: BaseActivity<*, *>
) : (Boolean) -> Unit {
    override fun invoke(accept: Boolean) {
        if (accept) {
            // If powerControl is null, no power command is sent, but the disconnect and reset
            // below still run.
            manager.powerControl?.powerOff(null)

            val instance = LGConnectManager.getInstance()
            instance.connectableTV?.disconnect()
            instance.removeListener()
            instance.isConnected = false
            AppPref.generalDevice = GeneralDevice.None()

            if (activity is RemoteTVActivity) {
                activity.updateUi()
            }
        }
    }
}
