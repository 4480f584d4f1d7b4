/*
 * Processor holding a DeviceCallback whose getDescription builds a fresh Description on each call,
 * with d, g and f set to 0.
 */
package app.transport;

import com.amazon.whisperlink.service.Description;
import com.amazon.whisperlink.service.DeviceCallback;

public abstract class DeviceCallbackProcessor extends BaseProcessor {
    public DeviceCallback deviceCallback;

    @Override
    public final Description getDescription() {
        Description description = new Description();
        description.d = 0;
        description.g = 0;
        description.f = 0;
        return description;
    }
}
