package app.discovery;

import com.amazon.whisperlink.service.Description;
import com.amazon.whisperlink.service.Device;

import discovery.Explorer;

import java.util.HashMap;

/**
* Holds a device together with its route map.
*/
public final class DeviceEntry {
/**
 * Both fields start null; addExplorer fills them.
 */
public Device device;
public HashMap routes;

/**
 * The discovery manager builds an entry this way and then adds the explorer that found the device.
 * The description is not kept.
 */
public DeviceEntry(Description description, Device device) {
}

/**
 * Records the device as this explorer reports it. True when the entry changed.
 */
public boolean addExplorer(Explorer explorer, Device found) {
    if (routes == null) {
        routes = new HashMap();
    }
    boolean changed = routes.put(explorer.getId(), found) != found || device != found;
    device = found;
    return changed;
}

/**
 * True when the explorer had reported the device.
 */
public boolean removeExplorer(Explorer explorer) {
    return routes != null && routes.remove(explorer.getId()) != null;
}
}
