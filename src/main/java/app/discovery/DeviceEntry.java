package app.discovery;

import com.amazon.whisperlink.service.Device;

import java.util.HashMap;

/**
* Holds a device together with its route map.
*/
public final class DeviceEntry {
/**
 * Both fields start null, and nothing here keeps them in step.
 */
public Device device;
public HashMap routes;
}
