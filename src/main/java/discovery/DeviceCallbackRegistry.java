/*
 * Keeps one untyped map that holds two kinds of entries: callback-interface Class keys mapping to
 * sets of callbacks, and service-name String keys mapping to MdnsRecord objects. Callbacks can
 * only be added under interface keys already present, so the map must be seeded with those keys
 * before addCallback is useful. Every method synchronizes on the registry, and record fields are
 * read under each record's own lock. JmdnsServiceListener also writes records into the map
 * directly while holding the registry's monitor.
 */
package discovery;

import com.amazon.whisperlink.service.Description;
import com.amazon.whisperlink.service.DeviceCallback;

import connection.AppUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Simple wrapper around a hash map that stores device callbacks per callback
 * interface and mDNS records per service name.
 */
public final class DeviceCallbackRegistry {
    /**
     * Mixes Class→Set and String→MdnsRecord entries, so readers must filter by key or value type,
     * as findRecord and removeCallbacksFor do.
     */
    public HashMap registry;

    public synchronized void addCallback(Class callbackInterface, DeviceCallback deviceCallback) {
        AppUtils.logDebug("DeviceCallbackRegistry", "Adding callback," +
                " type=" + callbackInterface.getName() +
                ", callback=" + AppUtils.describe(deviceCallback), null);

        boolean isValidCallbackInterface = true;
        // Interfaces with no key are logged and ignored rather than registered, so this method
        // never creates a new interface key. A key that maps to null gets a fresh set below.
        if (!registry.containsKey(callbackInterface)) {
            isValidCallbackInterface = false;
            AppUtils.logInfo("DeviceCallbackRegistry",
                    "Input callback interface is not supported," +
                            " callbackInterface=" + callbackInterface +
                            ", deviceCallback=" + AppUtils.describe(deviceCallback), null);
        }

        if (!isValidCallbackInterface) {
            AppUtils.logInfo("DeviceCallbackRegistry", "Invalid input parameters," +
                    " skip addDeviceCallback", null);
            return;
        }

        Set callbacks = (Set) registry.get(callbackInterface);
        if (callbacks == null) {
            callbacks = new HashSet<>();
            registry.put(callbackInterface, callbacks);
        }
        // Stores the result of deviceCallback.a() rather than the callback itself; because the set
        // is a HashSet, adding an equal element twice keeps one entry.
        callbacks.add(deviceCallback.a());
    }

    /**
     * Returns a copy of the RegistrarCb set, so callers can iterate it while the registry changes.
     * A missing key, a null set or an empty set all yield an immutable empty set.
     */
    public synchronized Set getCollectionCallbacks() {
        if (registry.containsKey(registrar.RegistrarCb.class)) {
            Set callbacks = (Set) registry.get(registrar.RegistrarCb.class);
            if (callbacks == null || callbacks.isEmpty()) {
                return Collections.emptySet();
            }
            AppUtils.logInfo("DeviceCallbackRegistry", "Interface=" +
                    registrar.RegistrarCb.class.getName() + " has callbacks=" + callbacks.size(), null);
            return new HashSet<>(callbacks);
        }

        return Collections.emptySet();
    }


    /**
     * Looks up by service name only and returns null when no entry exists under that name.
     */
    public synchronized MdnsRecord getRecord(String serviceName) {
        return (MdnsRecord) registry.get(serviceName);
    }

    /**
     * Searches the registry for a record with the given sid and device uuid.
     *
     * @param sid        the service id
     * @param deviceUuid the device Uuid
     * @return the matching record, or null
     */
    public synchronized MdnsRecord findRecord(String sid, String deviceUuid) {
        MdnsRecord record = null;
        // Both arguments must be non-empty, otherwise null is returned without scanning. The scan
        // skips non-record values, matches uuid first, then compares sid under the record's lock.
        // The first record matching both wins; HashMap iteration order is unspecified, so with
        // duplicates the chosen record is arbitrary.
        if (!AppUtils.isEmpty(deviceUuid) && !AppUtils.isEmpty(sid)) {
            for (Object value : (Collection<Object>) registry.values()) {
                if (!(value instanceof MdnsRecord)) {
                    continue;
                }
                MdnsRecord tmp = (MdnsRecord) value;
                String uuid = tmp.getUuid();
                if (deviceUuid.equals(uuid)) {
                    boolean hasSameSid = false;
                    synchronized (tmp) {
                        hasSameSid = sid.equals(tmp.sid);
                    }
                    if (hasSameSid) {
                        record = tmp;
                        break;
                    }
                }
            }
        }
        return record;
    }

    public synchronized void removeCallbacksFor(String deviceUuid) {
        // Removes callbacks through the iterator so the set can change mid-loop. A callback goes
        // when its description c is null, its identifier is empty, or its identifier contains
        // deviceUuid. With an empty deviceUuid only the first two cases apply. Example: deviceUuid
        // "abc" removes a callback with identifier "abc-1" but keeps one with "xyz".
        for (Map.Entry entry : (Set<Map.Entry>) registry.entrySet()) {
            if (!(entry.getKey() instanceof Class)) {
                continue;
            }
            Class callbackInterface = (Class) entry.getKey();
            Set callbacks = (Set) entry.getValue();
            if (callbacks == null) {
                continue;
            }

            Iterator iterator = callbacks.iterator();
            while (iterator.hasNext()) {
                DeviceCallback cb = (DeviceCallback) iterator.next();
                Description d = cb.c;
                if (d == null) {
                    AppUtils.logDebug("DeviceCallbackRegistry", "Removing device callback," +
                            " callbackInterface=" + (callbackInterface == null ? "null" : callbackInterface.getName()) +
                            ", deviceCallback=" + AppUtils.describe(cb), null);
                    iterator.remove();
                } else {
                    String identifier = d.b;
                    if (AppUtils.isEmpty(identifier) ||
                            !AppUtils.isEmpty(deviceUuid) && identifier.contains(deviceUuid)) {
                        AppUtils.logDebug("DeviceCallbackRegistry", "Removing device callback," +
                                " callbackInterface=" + (callbackInterface == null ? "null" : callbackInterface.getName()) +
                                ", deviceCallback=" + AppUtils.describe(cb), null);
                        iterator.remove();
                    }
                }
            }
        }
    }

    /**
     * Removes the entry under the old record's name, then puts the new record under its own name.
     * If both names are equal, the net effect is a value swap. Each name is read under that
     * record's lock.
     */
    public synchronized void replaceRecord(MdnsRecord oldRecord, MdnsRecord newRecord) {
        String oldName;
        synchronized (oldRecord) {
            oldName = oldRecord.serviceName;
        }
        registry.remove(oldName);
        String newName;
        synchronized (newRecord) {
            newName = newRecord.serviceName;
        }
        registry.put(newName, newRecord);
    }
}
