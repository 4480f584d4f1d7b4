// Stand-in for WhisperLink's discovery-record store (renamed registry.RecordStore): the devices found through
// service exchange, by uuid, for the second discovery manager.
package registry;

import app.discovery.RouteHandler;

import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.service.DeviceServices;

import discovery.RouteChange;
import discovery.ServiceRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecordStore {
    public final Object outerLock = new Object();
    public final Object innerLock = new Object();
    public final HashMap<String, ServiceRecord> records;

    public RecordStore(int capacity) {
        records = new HashMap<>(capacity);
    }

    /** Stores each device's latest copy; every device given is reported with all its routes. */
    public List<RouteChange> addServices(RouteHandler explorer, List<?> services) {
        ArrayList<RouteChange> changes = new ArrayList<>();
        synchronized (outerLock) {
            synchronized (innerLock) {
                for (Object item : services) {
                    Device device = ((DeviceServices) item).b;
                    if (device == null || device.c == null) {
                        continue;
                    }
                    ServiceRecord record = records.get(device.c);
                    if (record == null) {
                        record = new ServiceRecord();
                        records.put(device.c, record);
                    }
                    record.device = device;
                    changes.add(changeOf(record));
                }
            }
        }
        return changes;
    }

    public List<RouteChange> collectAll() {
        ArrayList<RouteChange> changes = new ArrayList<>();
        synchronized (outerLock) {
            synchronized (innerLock) {
                for (ServiceRecord record : records.values()) {
                    changes.add(changeOf(record));
                }
            }
        }
        return changes;
    }

    /** The copy of a record handed out with a change, so later edits of the store don't show in it. */
    public static Object recordOf(ServiceRecord record) {
        ServiceRecord copy = new ServiceRecord();
        copy.device = new Device(record.device);
        return copy;
    }

    private static RouteChange changeOf(ServiceRecord record) {
        RouteChange change = new RouteChange();
        change.record = recordOf(record);
        change.routes = record.device.g == null ? new ArrayList<String>() : new ArrayList<String>(record.device.g.keySet());
        return change;
    }
}
