/*
 * Advertises the local device as a DNS-SD service on a JmDNS instance and browses for peers of the
 * same service type. registerService rebuilds the advertisement from the local Device and the
 * supported Description, and it bumps registrationId whenever the device or the local-service
 * snapshot hash differs from the last successful registration. addServiceListener and
 * removeServiceListener keep at most one browse listener, tracked in activeServiceType. The two
 * clear methods empty the listener's device state, and clearAllCaches also empties the JmDNS
 * record cache. The constructor sets none of jmdns, listener or snapshotHolder, so they must be
 * assigned before these methods run.
 */
package discovery;

import app.holder.TaggedHolder;

import javax.jmdns.impl.DNSEntry;
import javax.jmdns.impl.DNSRecord;

import platform.PlatformManager;

import app.delegate.TypedDelegate;

import app.discovery.DiscoveryStore;

import registrar.RegistrarService;

import connection.AppUtils;

import text.StringFormatter;

import idgen.IdGenerator;

import platform.PlatformExtension;

import common.StateHolder;

import android.content.Context;
import android.net.wifi.WifiManager;

import javax.jmdns.ServiceInfo;
import javax.jmdns.impl.DNSCache;
import javax.jmdns.impl.JmDNSImpl;
import com.amazon.whisperlink.service.Description;
import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.service.Route;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class JmdnsManager {
    public final Context context;
    public final JmdnsExplorer settings;
    /**
     * Instance number appended to the advertised service name; the constructor and registerService
     * keep it within 0 to 999999.
     */
    public int registrationId;
    public WifiManager.MulticastLock multicastLock;
    /**
     * Snapshot hash and device of the last registration that succeeded; registerService compares
     * against them to decide whether to bump registrationId.
     */
    public String lastSnapshot;
    public Device lastDevice;
    public JmDNSImpl jmdns;
    public DiscoveryStore snapshotHolder;
    public JmdnsServiceListener listener;
    public TaggedHolder serviceRegistry;
    public RegistrarService sink;
    public final StateHolder host;
    /**
     * Service type the listener is currently registered for, or null when none; volatile so each
     * thread sees the value the last add or remove wrote.
     */
    public volatile String activeServiceType;


    public JmdnsManager(StateHolder host, Context context, JmdnsExplorer settings) {
        int nextId;
        // Draws on the shared IdGenerator.random under the class lock, the same lock
        // registerService holds when it advances the id; nextInt(999999) gives 0 to 999998.
        synchronized (IdGenerator.class) {
            nextId = IdGenerator.random.nextInt(999999);
        }
        this.registrationId = nextId;
        this.context = context;
        this.settings = settings;
        this.host = host;
    }

    public final void clearCaches() {
        JmdnsServiceListener listener = this.listener;
        // Locks the listener and then its service manager, the same nesting clearAllCaches uses.
        synchronized (listener) {
            JmdnsServiceManager manager = listener.serviceManager;
            synchronized (manager) {
                AppUtils.debug("JmdnsServiceManager", "clearCacheForDiscoveryManager2()", null);
                ((HashMap) manager.deviceMap).clear();
            }
        }
    }

    public final void clearAllCaches() {
        JmdnsServiceListener listener = this.listener;
        // Takes the listener, service manager and callback registry monitors in that nesting, then
        // listener.lock, so the pending resolves are cleared while the listener monitor is still
        // held.
        synchronized (listener) {
            JmdnsServiceManager manager = listener.serviceManager;
            synchronized (manager) {
                DeviceCallbackRegistry registry = (DeviceCallbackRegistry) manager.registry;
                synchronized (registry) {
                    registry.registry.clear();
                }
            }
            synchronized (listener.lock) {
                listener.pendingResolves.clear();
            }
        }
        JmDNSImpl d2 = this.jmdns;
        // Dereferences jmdns up front, so a missing instance fails with a NullPointerException
        // before any cache work.
        d2.getClass();
        long now = System.currentTimeMillis();
        DNSCache cacheH = d2.getCache();
        // Copies the cache values into a list first, so removing entries from the cache does not
        // disturb the loop over them.
        ArrayList<DNSEntry> dnsEntries = new ArrayList<>(cacheH.allValues());
        for (DNSEntry dns : dnsEntries) {
            // Each entry is first reported as removed through updateRecord and then dropped from
            // the cache; an entry that is not a DNSRecord, or that fails either step, is logged
            // and the loop moves on.
            try {
                DNSRecord record = (DNSRecord) dns;
                d2.updateRecord(now, record, JmDNSImpl.Operation.Remove);
                cacheH.removeDNSEntry(record);
            } catch (Exception e) {
                Level level = Level.SEVERE;
                String message = d2.getName() + ".Error while reaping records from clean all cache: " + dns;
                Logger logger = Logger.getLogger(JmDNSImpl.class.getName());
                logger.log(level, message, e);
                logger.severe(d2.toString());
            }
        }
    }

    public final void registerService(Description description) {
        AppUtils.debug("JmdnsManager", "Creating or resetting service for Description: " + description, null);
        String serviceType = description.b;
        // Only a description whose b matches the supported description is advertised; any other
        // returns before anything is unregistered.
        if (!AppUtils.getSupportedDescription().b.equals(serviceType)) {
            AppUtils.warn("JmdnsManager", "Description not supported. Unable to create or reset service for Description: " + description, null);
            return;
        }
        try {
            // Every existing registration is withdrawn first; if that throws, nothing new is
            // registered and the local services are not saved.
            this.jmdns.unregisterAllServices();
        } catch (Exception e) {
            AppUtils.error("JmdnsManager", "Failed unregistering service", e);
            return;
        }
        DiscoveryStore snapshotHolder = this.snapshotHolder;
        String currentSnapshot;
        synchronized (snapshotHolder) {
            currentSnapshot = DiscoveryStore.computeHash(snapshotHolder.getLocalServices());
        }
        Device localDevice = AppUtils.getLocalDevice();
        // changed is false only when localDevice.a(lastDevice) holds and the snapshot hash equals
        // lastSnapshot.
        boolean changed = !(localDevice.a(this.lastDevice) && AppUtils.safeEquals(this.lastSnapshot, currentSnapshot));
        AppUtils.info("JmdnsManager", StringFormatter.concat("Last updated snapshot: ", this.lastSnapshot, " Current snapshot: ", currentSnapshot, " Changed: ").append(changed).toString(), null);
        if (changed) {
            // The increment runs under the same IdGenerator class lock the constructor uses; for
            // example 41 becomes 42.
            int previousId = this.registrationId;
            int nextId = 0;
            synchronized (IdGenerator.class) {
                // The id wraps back to 0 once it reaches 1000000.
                int candidate = previousId + 1;
                if (candidate < 1000000) {
                    nextId = candidate;
                }
            }
            this.registrationId = nextId;
        }
        // Without an inet route there is no port to advertise, so registration is skipped, but the
        // local services below are still saved.
        if (!localDevice.g.containsKey("inet")) {
            AppUtils.warn("JmdnsManager", "skipping registerService as local device does not contain inet route", null);
        } else {
            Route route = (Route) localDevice.g.get("inet");
            int port = route.g;
            String descriptionType = description.b;
            String serialNumber = localDevice.c;
            int id = this.registrationId;
            Random random = IdGenerator.random;
            String serviceName;
            // The name has the form type:serial:snapshot:id, for example T:S1:H:42; if any part is
            // empty or the id is outside 0 to 999999, the name is left null.
            if (!AppUtils.isEmpty(descriptionType) && !AppUtils.isEmpty(currentSnapshot) && !AppUtils.isEmpty(serialNumber) && id < 1000000 && id >= 0) {
                serviceName = new StringBuffer().append(descriptionType).append(":").append(serialNumber).append(":").append(currentSnapshot).append(":").append(id).toString();
            } else {
                AppUtils.info("AndroidMdnsRecord", StringFormatter.concat("Fail to compile avahi service name using:", descriptionType, ",", serialNumber, ",").append(currentSnapshot).append(",").append(id).toString(), null);
                serviceName = null;
            }
            Device device2 = localDevice;
            Route route2 = (Route) device2.g.get("inet");
            // TXT properties describing the device and description; each value is turned into a
            // String and the transport is fixed to tcp.
            HashMap<String, String> txtMap = StringFormatter.newMap("tr", "tcp");
            txtMap.put("dpv", String.valueOf(1));
            txtMap.put("n", device2.b);
            txtMap.put("u", device2.c);
            txtMap.put("t", String.valueOf(device2.d));
            txtMap.put("at", device2.h);
            txtMap.put("c", device2.j);
            txtMap.put("fy", device2.i);
            txtMap.put("pv", Integer.toString(device2.k));
            String addr = AppUtils.getDeviceAddress(device2);
            if (addr != null) {
                txtMap.put("ad", addr);
            }
            txtMap.put("mv", String.valueOf(description.i));
            txtMap.put("a", String.valueOf(description.d));
            txtMap.put("v", String.valueOf(description.h));
            txtMap.put("s", String.valueOf(description.f));
            txtMap.put("f", String.valueOf(description.g));
            txtMap.put("sn", description.c);
            if (route2 != null) {
                txtMap.put("sp", String.valueOf(route2.h));
                AppUtils.debug("AndroidMdnsUtil", "Secure port compiled from device :" + route2.h, null);
            }
            // Drops every property whose value AppUtils.isEmpty reports as empty, so no empty
            // entries reach the TXT record.
            Iterator<Map.Entry<String, String>> it = txtMap.entrySet().iterator();
            while (it.hasNext()) {
                if (AppUtils.isEmpty(it.next().getValue())) {
                    it.remove();
                }
            }
            PlatformManager pm = PlatformManager.getInstance();
            if (pm.hasFeature(PlatformExtension.class)) {
                ((PlatformExtension) ((TypedDelegate) ((PlatformExtension) pm.getFeature(PlatformExtension.class)).binding.delegate).target).getClass();
            }
            // Starts from the qualified-name parts of the fixed service type, then swaps in the
            // instance name built above and a blank subtype.
            HashMap typeSubType = new HashMap(ServiceInfo.create("_amzn-wplay._tcp.local.", "", 0, "").getQualifiedNameMap());
            typeSubType.put(ServiceInfo.Fields.Instance, serviceName);
            typeSubType.put(ServiceInfo.Fields.Subtype, "");
            HashMap qualifiedNameMap = typeSubType;
            // Port from the inet route, zero weight and priority, not persistent, with the TXT map
            // as properties.
            ServiceInfo serviceInfo = ServiceInfo.create(qualifiedNameMap, port, 0, 0, false, txtMap);
            try {
                // lastSnapshot and lastDevice change only after a successful register, so a failed
                // attempt leaves the next call comparing against the previous success.
                this.jmdns.registerService(serviceInfo);
                this.lastSnapshot = currentSnapshot;
                this.lastDevice = localDevice;
                AppUtils.info("JmdnsManager", "Successfully registered. Service Name: " + serviceInfo.getQualifiedName(), null);
            } catch (IOException e2) {
                AppUtils.error("JmdnsManager", "Failed to register service", e2);
            }
        }
        // Runs whether or not registration happened, saving the current local services under the
        // local device's c.
        DiscoveryStore store = this.snapshotHolder;
        Device device = AppUtils.getLocalDevice();
        ArrayList currentServices = store.getLocalServices();
        DiscoveryStore.saveServices(device.c, currentServices);
    }

    public final void addServiceListener() {
        try {
            // Removing first keeps at most one listener registration; activeServiceType is set
            // only after addServiceListener returns without throwing.
            this.removeServiceListener();
            this.jmdns.addServiceListener("_amzn-wplay._tcp.local.", this.listener);
            this.activeServiceType = "_amzn-wplay._tcp.local.";
        } catch (Exception e) {
            AppUtils.error("JmdnsManager", "failed adding service listener", e);
        }
    }

    public final void releaseMulticastLock() {
        WifiManager.MulticastLock lock = this.multicastLock;
        if (lock != null) {
            // The lock is released and the field cleared only when the lock is held; a lock that
            // is not held stays in the field.
            if (lock.isHeld()) {
                this.multicastLock.release();
                this.multicastLock = null;
                AppUtils.info("JmdnsManager", "Multicast Lock released", null);
            }
        }
    }

    public final void removeServiceListener() {
        try {
            // No-op when nothing is registered; if removal throws, activeServiceType keeps its
            // value.
            if (this.activeServiceType != null) {
                this.jmdns.removeServiceListener(this.activeServiceType, this.listener);
                this.activeServiceType = null;
            }
        } catch (Exception e) {
            AppUtils.error("JmdnsManager", "failed removing service listener", e);
        }
    }

}
