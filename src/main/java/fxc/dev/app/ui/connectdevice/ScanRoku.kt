/*
 * Runs RokuAvailableDevicesTask for this activity and emits its whole result as one list, so the
 * collector gets a single emission per scan.
 */
package fxc.dev.app.ui.connectdevice

import fxc.dev.app.domain.model.roku.model.RokuDevice
import fxc.dev.app.domain.model.roku.tasks.RokuAvailableDevicesTask
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
internal suspend fun ConnectDeviceActivity.scanRoku(collector: FlowCollector<List<RokuDevice>>) {
    val list = RokuAvailableDevicesTask(this,false).call()
    collector.emit(list)

}
