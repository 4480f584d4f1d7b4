package devices;

import com.amazon.whisperlink.service.Device;

/**
 * Owns the local device record.
 */
public interface DeviceManager {
    Device getLocalDevice();
}
