// Stand-in for WhisperLink's registrar callback event (renamed discovery.ServiceAddedEvent); mode 0 = added.
package discovery;

import com.amazon.whisperlink.service.Description;
import com.amazon.whisperlink.service.Device;

public final class ServiceAddedEvent {
    public final Device device;
    public final Description description;
    public final String explorerId;
    public final int mode;

    public ServiceAddedEvent(Device device, Description description, String explorerId, int mode) {
        this.device = device;
        this.description = description;
        this.explorerId = explorerId;
        this.mode = mode;
    }
}
