/*
 * Keeps an in-memory map from device id to DeviceServicesRecord, guarded by the instance monitor,
 * plus static helpers that filter, hash and persist service description lists. The no-argument
 * constructor seeds the map with the local device and schedules a PurgeTask of kind 0 to trim it
 * and the hash table periodically. saveServices hashes a list with computeHash, serializes it as a
 * DescriptionList under the shared codec lock, and inserts the hash and bytes into the
 * hashservices table. The second constructor stores a JmdnsExplorer in the entries field instead
 * of a map.
 */
package app.discovery;

import android.content.ContentValues;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteFullException;

import com.amazon.whisperlink.service.Description;
import com.amazon.whisperlink.service.DescriptionList;
import com.amazon.whisperlink.service.Device;

import discovery.JmdnsExplorer;

import registrar.RegistrarCb;

import serialization.BufferedSerializer;

import connection.AppUtils;
import connection.CallbackAction;
import connection.HashUtils;
import connection.ScheduledTask;
import connection.TaskRunner;
import connection.ThriftCodec;

import platform.PlatformComponents;
import platform.PlatformManager;

import org.apache.thrift.protocol.TProtocol;

import sorting.SortComparator;

import storage.HashServicesProvider;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.thrift.TException;

public final class DiscoveryStore implements CallbackAction {
    /**
     * Shared by every computeHash call to sort lists before hashing, so equal sets of services in
     * any order produce the same hash.
     */
    public static final SortComparator comparator = new SortComparator(2);
    /**
     * Declared as Object; the map methods cast it to HashMap, which holds only when the
     * no-argument constructor built it.
     */
    public final Object entries;

    @Override
	public void onConnectFailed(int i) {
		AppUtils.error("RegistrarService", "Failed to connect to discoverable complete callback: " + i, null);
	}
    
	public DiscoveryStore() {
        // Initial capacity of 300 matches the size above which PurgeTask drops records without an
        // enabled explorer.
        entries = new HashMap(300);
        ((HashMap) entries).put(AppUtils.getLocalDeviceUuid(), new DeviceServicesRecord(null, AppUtils.getLocalDevice()));
        PurgeTask task = new PurgeTask(this, 0);
        // Purge runs every 12 hours
        ScheduledTask workerTask =
                new ScheduledTask(43200000L, "WHISPERLINK_MAIN_THREAD_TASK_TIME_TO_RUN_", "DiscoveryStore_purge", task, 43200000L);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // The first purge runs only after an initial delay equal to the period, not at
        // construction time.
        TaskRunner.scheduler.scheduleWithFixedDelay(workerTask, 43200000L, 43200000L, unit);
    }

    public DiscoveryStore(JmdnsExplorer explorer) {
        entries = explorer;
    }

    /**
     * Skips null or empty lists with a warning; otherwise stores a hash-to-bytes row so the same
     * service set can later be found by its hash.
     */
    public static void saveServices(String deviceId, List services) {
        if (services == null || services.isEmpty()) {
            AppUtils.warning("DiscoveryStore", "services is in valid, don't save to database", null);
            return;
        }

        String newHash = computeHash(services);
        if (AppUtils.isEmpty(newHash)) {
            AppUtils.error("DiscoveryStore", "services are not empty, but snapshot hash is empty", null);
            return;
        } else {
            AppUtils.debug(
                    "DiscoveryStore",
                    "Adding hash " + newHash + " for services from device " + deviceId,
                    null);

            // Stays -1 when the platform manager, provider or database is missing, when
            // serialization fails, or when the insert itself fails; each such case reaches the
            // error log at the end.
            long result = -1;
                  
                    PlatformManager platformManager = PlatformManager.getInstance();
                    if (platformManager != null) {
                        HashServicesProvider provider =
                                ((PlatformComponents) platformManager.getFeature(PlatformComponents.class)).providers.hashServicesProvider;
                        if (provider == null) {
                            AppUtils.debug("DiscoveryStore", "hash service provider doesn't exist", null);
                        } else {
                            byte[] services_as_bytes;
                            try {
                                ReentrantLock lock = ThriftCodec.lock;
                                // The serializer and its output buffer are shared through
                                // ThriftCodec, so reset, write and copy must all happen under this
                                // lock or another thread could interleave bytes.
                                lock.lock();

                                try {
                                    DescriptionList list = new DescriptionList();
                                    (list)
                                            .b = services;
                                    BufferedSerializer protocol = ThriftCodec.serializer;
                                    ByteArrayOutputStream bos = (ByteArrayOutputStream) protocol.output;
                                    bos.reset();
                                    (list).b((TProtocol) protocol.writer);
                                    services_as_bytes = bos.toByteArray();
                                } finally {
                                    lock.unlock();
                                }

                                SQLiteDatabase db = provider.database;
                                if (db != null && !AppUtils.isEmpty(newHash) && services_as_bytes != null) {
                                    ContentValues values = new ContentValues();
                                    values.put("hash", newHash);
                                    values.put("services", services_as_bytes);
                                    try {
                                        // Conflict algorithm 3 is SQLiteDatabase.CONFLICT_FAIL, so
                                        // a duplicate hash throws SQLiteConstraintException and is
                                        // handled below.
                                        result = db.insertWithOnConflict("hashservices", null, values, 3);
                                    } catch (SQLiteFullException e) {
                                        AppUtils.error(
                                                "AndroidHashServicesProvider",
                                                "Database is full, drop all the tables and recreate again",
                                                null);
                                        // On a full database the whole table is dropped and
                                        // recreated through onCreate, then the insert is tried
                                        // once more; an exception from this retry is not caught
                                        // here.
                                        db.execSQL("DROP TABLE IF EXISTS hashservices");
                                        provider.onCreate(db);

                                        result = db.insertWithOnConflict("hashservices", null, values, 3);
                                    } catch (SQLiteConstraintException e) {
                                        AppUtils.info(
                                                "AndroidHashServicesProvider",
                                                "Insertion conflict hit, ignore. hash=" + newHash,
                                                null);
                                        // Marks a duplicate hash with -2 so the -1 check below
                                        // does not log it as a failure.
                                        result = -2;
                                    } catch (Exception e) {
                                        AppUtils.error(
                                                "AndroidHashServicesProvider", "Unknown SQLite database exception", e);
                                    }
                                } else {
                                    AppUtils.error(
                                            "AndroidHashServicesProvider", "Fail to add one entry, invalid arguments", null);
                                }
                            } catch (TException e) {
                                AppUtils.error(
                                        "AndroidHashServicesProvider", "Failed to serialize services", e);
                            }
                        }


                    }

            if (result == -1) {
                AppUtils.error("DiscoveryStore", "Fail to save hash services pair into database", null);
            }
        }
    }

    /**
     * Returns null for a null batch and otherwise a new list, possibly empty, of the descriptions
     * that support the connection capability computed between the given device and the local
     * device.
     */
    public static ArrayList filterServices(Device device, List batch) {
        if (batch == null) {
            return null;
        }

        ArrayList filteredServices = new ArrayList<>();
        int deviceConnectionCapability = AppUtils.getConnectionCapability(device, AppUtils.getLocalDevice());
        for (Description description : (List<Description>) batch) {
            if (AppUtils.supportsCapability(description, deviceConnectionCapability)) {
                filteredServices.add(description);
            }
        }

        return filteredServices;
    }

    /**
     * Sorts the caller's list in place before hashing its string form, so the list order changes
     * as a side effect.
     */
    public static String computeHash(List services) {
        if (services != null && !services.isEmpty()) {
            Collections.sort(services, comparator);
            String hash = HashUtils.hash(services.toString());
            int length = hash.length();
            // Only the first 10 characters of the hash are kept
            return hash.substring(0, length > 10 ? 10 : length);
        } else {
            // An empty or null list returns the hash of an empty string without the 10-character
            // truncation applied above.
            return HashUtils.hash("");
        }
    }

    @Override
    public void invoke(Object callback) throws TException {
        ((RegistrarCb)callback).discoveryComplete("mdns");
    }

    /**
     * Keys records by device.c; the first service for a device creates its record, and later ones
     * are added with putDescription.
     */
    public final synchronized void addService(Description description, Device device) {
        StringBuilder message = new StringBuilder();
        String deviceId = device.c;
        if (AppUtils.isEmpty(description.b)) {
            message.append("Empty service id from ");
            message.append(deviceId);
            message.append(" is not supported");
            AppUtils.warning("DiscoveryStore", message.toString(), null);
        } else {
            DeviceServicesRecord record;
            if (((HashMap) this.entries).containsKey(deviceId)) {
                record = (DeviceServicesRecord) ((HashMap) this.entries).get(deviceId);
                record.putDescription(description);
            } else {
                record = new DeviceServicesRecord(description, device);
                ((HashMap) this.entries).put(deviceId, record);
            }
        }
    }

    /**
     * Returns null for an empty id or unknown device; the local device id always yields the local
     * device whatever enabledOnly is.
     */
    public final synchronized Device getDevice(String deviceId, boolean enabledOnly) {
        Device device = null;
        if (!AppUtils.isEmpty(deviceId)) {
            if (deviceId.equals(AppUtils.getLocalDeviceUuid())) {
                device = AppUtils.getLocalDevice();
            } else {
                DeviceServicesRecord record = this.getEntry(deviceId);
                if (record != null) {
                    // With enabledOnly set, a record without an enabled explorer yields null
                    // before getDeviceIfEnabled is reached.
                    if (enabledOnly && !record.hasEnabledExplorer()) {
                        device = null;
                    } else {
                        device = record.getDeviceIfEnabled(enabledOnly);
                    }
                }
            }
        }
        return device;
    }

    /**
     * Follows the same rules as getDevice with enabledOnly true, taking the id and record from a
     * map entry; a null entry, empty key or null record yields null.
     */
    public final synchronized Device getDeviceFromEntry(Map.Entry recordEntry) {
        if (recordEntry == null) {
            return null;
        }
        String key = (String)recordEntry.getKey();
        DeviceServicesRecord record = (DeviceServicesRecord) recordEntry.getValue();

        if (AppUtils.isEmpty(key) || record == null) {
            return null;
        }
        Device device = null;
        if (AppUtils.getLocalDeviceUuid().equals(key)) {
            device = AppUtils.getLocalDevice();
        } else {
            if (!record.hasEnabledExplorer()) {
                return device;
            }
            device = record.getDeviceIfEnabled(true);
        }
        return device;
    }

    public final synchronized DeviceServicesRecord getEntry(String deviceId) {
        return (DeviceServicesRecord)((HashMap)this.entries).get(deviceId);
    }

    public final synchronized Description getDescription(String deviceId, String serviceId) {
        DeviceServicesRecord record = this.getEntry(deviceId);
        Description description = null;
        if (record != null && record.hasEnabledExplorer()) {
            // The record is locked while the store monitor is already held; removeService takes
            // the locks in the same order, which keeps the two from deadlocking.
            synchronized (record) {
                description = (Description) record.descriptions.get(serviceId);
            }
        }
        return description;
    }

    public final synchronized ArrayList getLocalServices() {
        // Relies on the local-device record that the no-argument constructor inserts under the
        // local id.
        return getEntry(AppUtils.getLocalDeviceUuid()).getDescriptions();
    }

    public final synchronized List getServiceList(String deviceId) {
        DeviceServicesRecord record = this.getEntry(deviceId);
        // An unknown device yields an empty immutable list rather than null.
        return record != null ? record.getAllDescriptions() : Collections.emptyList();
    }

    public final synchronized boolean removeService(String deviceId, String serviceId) {
        DeviceServicesRecord record = this.getEntry(deviceId);
        // An unknown device has no service to remove.
        if (record == null) {
            return false;
        }
        synchronized (record) {
            // Returns true only when the service id was present and has been removed; a missing id
            // leaves the record unchanged.
            if (record.descriptions.containsKey(serviceId)) {
                boolean removed = true;
                record.descriptions.remove(serviceId);
                return removed;
            } else {
                return false;
            }
        }
    }
}
