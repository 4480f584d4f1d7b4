/*
 * Reacts to JmDNS service events for remote peers and ignores any name containing the local
 * service name. An added service either maps to a device the manager already knows, which is
 * reported found at once, or is queued for resolution on TaskRunner. A removed service is looked
 * up by name to find its device. A resolved service gets a record if none exists, then one resolve
 * thread is started per name, guarded by pendingResolves under lock.
 */
package discovery;

import common.StateHolder;

import connection.AppUtils;
import connection.TaskRunner;

import app.discovery.DiscoveryStore;


import app.holder.TaggedHolder;

import javax.jmdns.ServiceListener;

import runnables.FourArgTask;
import runnables.ThreeArgTask;

import text.StringFormatter;

import com.amazon.whisperlink.core.android.explorers.AndroidMdnsRecord$ResolveState;
import javax.jmdns.ServiceEvent;
import javax.jmdns.impl.ServiceEventImpl;
import com.amazon.whisperlink.service.Device;

import java.util.HashMap;
import java.util.Set;

public final class JmdnsServiceListener implements ServiceListener {
    public JmdnsServiceManager serviceManager;
    /**
     * Guards pendingResolves; both must be set before serviceResolved runs.
     */
    public Object lock;
    /**
     * Names whose resolve thread has been started. This class only adds to it, so a repeated
     * resolve for a name still in the set is dropped.
     */
    public Set pendingResolves;

    /**
     * Returns false for null and for any name containing the local service name as a substring;
     * everything else counts as remote.
     */
    public static boolean isRemoteServiceName(String serviceName) {
        if (serviceName == null) {
            AppUtils.logInfo("JmdnsServiceListener", "Service name is null.", null);
            return false;
        } else {
            String localServiceName = AppUtils.getLocalServiceName();
            if (serviceName.contains(localServiceName)) {
                AppUtils.logInfo("JmdnsServiceListener", "Local device found, skip", null);
                return false;
            }
        }
        return true;
    }

    @Override
    public void serviceAdded(ServiceEvent event) {
        // Casts to the JmDNS implementation class, so every event passed here must be a
        // ServiceEventImpl.
        ServiceEventImpl impl = (ServiceEventImpl) event;

        String name = impl.getName();
        AppUtils.logInfo("JmdnsServiceListener", "Service Added: Service Name: " + name + " ", null);
        if (!isRemoteServiceName(name)) {
            return;
        }

        String serviceType = impl.getType();
        String host = impl.getInfo().getServer();
        JmdnsServiceManager manager = serviceManager;
        try {
            // A device already known under this name is reported found immediately; otherwise
            // resolution is queued as FourArgTask id 1. An IllegalArgumentException from either
            // path is logged and the event dropped.
            Device device = manager.findDevice(name);
            if (device != null) {
                app.discovery2.AppUtils.handleServiceFound(device, (DiscoveryStore) manager.deviceRegistry,
                        (TaggedHolder) manager.holder, (JmdnsExplorer) manager.explorer, true);
            } else {
                StateHolder jmdns = (StateHolder) manager.manager;
                TaskRunner.runTask("JmdnsManager_resolve", new FourArgTask(jmdns, serviceType, name, host, 1));
            }
        } catch (IllegalArgumentException e) {
            AppUtils.logWarning("JmdnsServiceManager", "Invalid service", e);
        }
    }

    @Override
    public void serviceRemoved(ServiceEvent event) {
        ServiceEventImpl impl = (ServiceEventImpl) event;
        String name = impl.getName();

        AppUtils.logInfo("JmdnsServiceListener",
                StringFormatter.builder("Service Removed: Service Name: ", name, " Service Type:  ")
                        .append(impl.getType()).toString(), null);
        if (!isRemoteServiceName(name)) {
            return;
        }

        JmdnsServiceManager manager = serviceManager;
        // The record itself stays in the registry; at most the device's deviceMap entry is removed
        // below.
        MdnsRecord record = ((DeviceCallbackRegistry) manager.registry).getRecord(name);
        if (record == null) {
            AppUtils.logWarning("JmdnsServiceManager",
                    "Service already removed, no record found. ServiceName: " + name, null);
        } else {
            String uuid = record.getUuid();
            Device device = ((DiscoveryStore) manager.deviceRegistry).getDevice(uuid, true);
            if (device == null) {
                AppUtils.logWarning("JmdnsServiceManager", "Device not found. Service Name: " + name, null);
            } else {
                String sid;
                synchronized (record) {
                    sid = record.sid;
                }
                // Only when the record's sid equals the local description's b is the device's c
                // entry removed from deviceMap. Any other removal ends here.
                if (AppUtils.getLocalDescription().b.equals(sid)) {
                    AppUtils.logInfo("JmdnsServiceManager", "Not propagating loss of " + device.c, null);
                    ((HashMap) manager.deviceMap).remove(device.c);
                }
            }
        }
    }

    @Override
    public void serviceResolved(ServiceEvent event) {
        ServiceEventImpl impl = (ServiceEventImpl) event;
        String name = impl.getName();
        AppUtils.logInfo("JmdnsServiceListener",
                com.google.android.gms.ads.internal.client.a_2.g("Service Resolved: Service Name: ", name,
                        " Service Type:  ", impl.getType()), null);
        if (!isRemoteServiceName(name)) {
            return;
        }
        // Looks the record up twice. The second result is null only if the record was removed in
        // between, and that case is treated like an already resolved service.
        if (((DeviceCallbackRegistry) serviceManager.registry).getRecord(name) != null) {
            MdnsRecord record = ((DeviceCallbackRegistry) serviceManager.registry).getRecord(name);
            if (record != null) {
                boolean isCompleted = false;
                synchronized (record) {
                    // completed is read under the record's lock, matching how its other fields are
                    // read.
                    isCompleted = record.completed;
                }
                if (isCompleted) {
                    AppUtils.logInfo("JmdnsServiceListener", "Service already resolved", null);
                    return;
                }
            } else {
                AppUtils.logInfo("JmdnsServiceListener", "Service already resolved", null);
                return;
            }
        } else {
            AppUtils.logInfo("JmdnsServiceListener", "Service record not exists", null);
            // parse returns null for a name without four colon-separated parts or with an invalid
            // sequence, which ends the event here. It throws IllegalArgumentException for an empty
            // name.
            MdnsRecord record = MdnsRecord.parse(name);
            if (record == null) {
                AppUtils.logError("JmdnsServiceManager", "Could not create a mdns record. Service Name:", null);
                AppUtils.logInfo("JmdnsServiceListener", "Service cannot be added during resolved", null);
                return;
            }
            // A newly seen record starts as NEED_CONNECT, replacing the COMPLETED state that parse
            // sets.
            record.resolveState = AndroidMdnsRecord$ResolveState.NEED_CONNECT;
            DeviceCallbackRegistry callbackRegistry = (DeviceCallbackRegistry) serviceManager.registry;
            // Writes straight into the map while holding the registry's monitor, the same lock its
            // synchronized methods use.
            synchronized (callbackRegistry) {
                HashMap records = callbackRegistry.registry;
                String serviceName;
                synchronized (record) {
                    serviceName = record.serviceName;
                }
                records.put(serviceName, record);
            }
            AppUtils.logInfo("JmdnsServiceManager", "Added new mdns record. Service Name:", null);
        }
        // Checking and adding under one lock lets only one resolve thread start per name, even
        // when events arrive concurrently.
        synchronized (lock) {
            if (pendingResolves.contains(name)) {
                return;
            }
            pendingResolves.add(name);
        }
        // Started with runTaskOnNewThread under a name that includes the service name. It passes
        // this listener, the name, id 1 and the event.
        TaskRunner.runTaskOnNewThread(StringFormatter.concat("JmDNS_resolve_", name),
                new ThreeArgTask(this, name, 1, event));
    }
}
