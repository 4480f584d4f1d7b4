/*
 * Keeps the manager's service list in step with registry callbacks, skipping services whose a
 * matches one already held, then republishes the device list.
 */
package app.cast

import app.network.callback.DeviceRemovedListener
import app.network.callback.DeviceAddedListener
import app.connect.state.ListState
import app.connect.state.DataSuccess
import logging.Logger
import com.samsung.multiscreen.b_2

// Updates services for device list changes.
class DeviceListUpdater(val manager: CastDeviceManager) :
        DeviceRemovedListener, DeviceAddedListener {

    override fun onServiceRemoved(service: b_2?) {
        manager.services.remove(service)
    }

    override fun onServiceAdded(service: b_2) {
        val services = manager.services

        // first throws when nothing matches, so the catch adds only new services.
        try {
            services.first { it.a == service.a }
        } catch (e: Exception) {
            services.add(service)
        }

        if (services.isNotEmpty()) {
            // Updated goes first because a StateFlow drops a value equal to its current one.
            manager.connectionState.value = ListState.Updated
            manager.connectionState.value =
                    DataSuccess(manager.devices)
        }
        Logger.logDebug("services: $services")
    }
}
