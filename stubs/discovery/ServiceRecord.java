// Stand-in for WhisperLink's discovery record (renamed discovery.ServiceRecord).
package discovery;

import com.amazon.whisperlink.service.Device;

public class ServiceRecord {
    public Device device;
}
