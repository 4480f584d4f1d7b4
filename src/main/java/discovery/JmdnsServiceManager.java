package discovery;

import app.discovery.DiscoveryStore;
import app.holder.TaggedHolder;

import com.amazon.whisperlink.service.Device;

import common.StateHolder;

import java.util.HashMap;

/**
 * What the mDNS listener works with: the jmdns state, the device store, the discovery manager,
 * the explorer, the records by service name and the devices found by uuid.
 */
public final class JmdnsServiceManager {
    public StateHolder manager;
    public DiscoveryStore deviceRegistry;
    public TaggedHolder holder;
    public JmdnsExplorer explorer;
    public DeviceCallbackRegistry registry;
    public HashMap deviceMap;

    /**
     * The device already resolved for this service name, or null. An unparsable name throws
     * IllegalArgumentException.
     */
    public synchronized Device findDevice(String serviceName) {
        MdnsRecord parsed = MdnsRecord.parse(serviceName);
        if (parsed == null) {
            throw new IllegalArgumentException("Invalid service name: " + serviceName);
        }
        MdnsRecord known = registry.getRecord(serviceName);
        if (known == null) {
            return null;
        }
        synchronized (known) {
            if (!known.completed) {
                return null;
            }
        }
        return (Device) deviceMap.get(parsed.uuid);
    }
}
