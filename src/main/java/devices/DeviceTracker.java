/*
 * Feature holding a single concurrent map, so threads can share it without external locking.
 */
package devices;

import com.amazon.whisperlink.service.Device;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Devices seen by uuid.
 */
public final class DeviceTracker implements platform.Feature {
    public final ConcurrentHashMap<String, Device> devices = new ConcurrentHashMap<>();
}
