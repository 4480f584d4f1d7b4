// Stand-in for WhisperLink's registrar service (renamed discovery.Registrar).
package discovery;

import com.amazon.whisperlink.service.Description;
import com.amazon.whisperlink.service.Device;

public class Registrar {
    public static Object description;

    public DeviceRegistry registry;
    public UpdateTracker updateTracker;

    public void notifyServiceLost(Explorer explorer, Description description, Device device) {
        throw new UnsupportedOperationException("The WhisperLink platform is not in this build");
    }

    public void post(Object event) {
        throw new UnsupportedOperationException("The WhisperLink platform is not in this build");
    }

    public static class UpdateTracker {
        public Update current() {
            throw new UnsupportedOperationException("The WhisperLink platform is not in this build");
        }
    }

    public static class Update {
        public Object explorerIds;
    }
}
