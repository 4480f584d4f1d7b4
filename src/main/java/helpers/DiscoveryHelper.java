package helpers;

import app.discovery.DeviceServicesRecord;
import app.discovery.DiscoveryStore;
import app.discovery.RouteHandler;
import app.discovery.ServiceRegistrar;
import app.holder.TaggedHolder;

import com.amazon.whisperlink.service.Description;
import com.amazon.whisperlink.service.Device;

import connection.AppUtils;

import registrar.RegistrarService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Device bookkeeping shared by the explorers.
 */
public final class DiscoveryHelper {
    private DiscoveryHelper() {
    }

    /** Records that explorer sees device; true if the store changed. */
    public static boolean deviceFound(Device device, DiscoveryStore store, TaggedHolder holder, RouteHandler explorer, boolean notify) {
        if (device == null || AppUtils.isEmpty(device.c)) {
            AppUtils.warn("DiscoveryHelper", "Ignoring device without uuid", null);
            return false;
        }
        DeviceServicesRecord record;
        synchronized (store) {
            record = store.getEntry(device.c);
            if (record == null) {
                record = new DeviceServicesRecord(null, device);
                ((HashMap) store.entries).put(device.c, record);
            }
        }
        boolean changed = record.updateExplorer(explorer, device);
        AppUtils.debug("DiscoveryHelper", "deviceFound uuid=" + device.c + " explorer=" + explorer.getLabel() + " changed=" + changed, null);
        return changed;
    }

    /**
     * Called when explorer stops: every device it alone kept enabled is lost, and each of its
     * services is reported removed.
     */
    public static void handleKnownDevices(RouteHandler explorer, TaggedHolder holder, RegistrarService sink) {
        if (holder == null || !(holder.first instanceof ServiceRegistrar)) {
            return;
        }
        ServiceRegistrar registrar = (ServiceRegistrar) holder.first;
        DiscoveryStore store = registrar.deviceStore;
        ArrayList<DeviceServicesRecord> lost = new ArrayList<>();
        synchronized (store) {
            for (Map.Entry entry : (Iterable<Map.Entry>) ((HashMap) store.entries).entrySet()) {
                DeviceServicesRecord record = (DeviceServicesRecord) entry.getValue();
                if (record != null && record.disableExplorer(explorer) && !record.hasEnabledExplorer()) {
                    lost.add(record);
                }
            }
        }
        for (DeviceServicesRecord record : lost) {
            for (Description description : record.getAllDescriptions()) {
                registrar.invokeServiceRemovedCallback(explorer, description, record.device);
            }
        }
    }
}
