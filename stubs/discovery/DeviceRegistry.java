// Stand-in for WhisperLink's device store (renamed discovery.DeviceRegistry).
package discovery;

import app.discovery.DeviceEntry;

import com.amazon.whisperlink.service.Description;
import com.amazon.whisperlink.service.Device;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceRegistry {
    public final HashMap<String, DeviceEntry> devices = new HashMap<>();

    public Device deviceOf(Map.Entry<String, DeviceEntry> entry) {
        throw new UnsupportedOperationException("The WhisperLink platform is not in this build");
    }

    public List<Description> servicesOf(String uuid) {
        throw new UnsupportedOperationException("The WhisperLink platform is not in this build");
    }

    public void addService(Description description, Device device) {
        throw new UnsupportedOperationException("The WhisperLink platform is not in this build");
    }

    public boolean removeService(String uuid, String serviceId) {
        throw new UnsupportedOperationException("The WhisperLink platform is not in this build");
    }
}
