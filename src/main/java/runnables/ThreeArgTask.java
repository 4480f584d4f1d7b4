/*
 * Runs one of two jmdns discovery jobs, chosen by kind. Start runs once per StateHolder. It links
 * the manager to the discovery manager and the registrar, holds a multicast lock, creates jmdns on
 * the Wi-Fi address, builds the listener and service manager, registers the local description and
 * starts listening, and only then marks the state active. Resolve fills in a service's TXT data
 * and turns it into a device. It stores and reports that device, marks its mDNS record completed,
 * and removes the name from the listener's pending resolves however it ends.
 */
package runnables;

import android.content.Context;
import android.net.wifi.WifiManager;

import app.discovery.ServiceRegistrar;
import app.holder.TaggedHolder;

import com.amazon.whisperlink.core.android.explorers.AndroidMdnsRecord$ResolveState;
import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.service.ExtendedInfo;
import com.amazon.whisperlink.service.Route;

import common.StateHolder;

import connection.AppUtils;

import discovery.DeviceCallbackRegistry;
import discovery.JmdnsManager;
import discovery.JmdnsServiceListener;
import discovery.JmdnsServiceManager;
import discovery.MdnsRecord;


import java.net.InetAddress;
import java.util.HashMap;
import java.util.HashSet;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceEvent;
import javax.jmdns.ServiceInfo;
import javax.jmdns.impl.JmDNSImpl;

import registrar.RegistrarService;

/**
 * Kind 2 starts jmdns for an explorer (first, second, third: state, discovery manager,
 * registrar callbacks). Kind 1 resolves one service (first, second, fourth: listener, service
 * name, event) into a device and hands it to the registrar.
 */
public final class ThreeArgTask implements Runnable {
    /**
     * The constructor used decides which of third or fourth stays null.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public ThreeArgTask(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = null;
        this.kind = kind;
    }

    public ThreeArgTask(Object first, Object second, int kind, Object fourth) {
        this.first = first;
        this.second = second;
        this.third = null;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind other than 2 takes the resolve path, so a start task must be built with kind 2.
        if (kind == 2) {
            start();
        } else {
            resolve();
        }
    }

    private void start() {
        StateHolder state = (StateHolder) first;
        // After a start has finished, a later start for the same state returns here, so the lock
        // and jmdns are created only once.
        if (state.active) {
            AppUtils.debug("JmdnsManager", "Ignoring start, already started.", null);
            return;
        }
        JmdnsManager manager = (JmdnsManager) state.value;
        TaggedHolder discoveryManager = (TaggedHolder) second;
        manager.serviceRegistry = discoveryManager;
        manager.sink = (RegistrarService) third;
        // Requires the discovery manager's first field to hold a ServiceRegistrar, whose device
        // store becomes the snapshot holder.
        manager.snapshotHolder = ((ServiceRegistrar) discoveryManager.first).deviceStore;
        try {
            WifiManager wifi = (WifiManager) manager.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            manager.multicastLock = wifi.createMulticastLock("WhisperLink");
            // Android filters incoming multicast, and mDNS needs it, unless a multicast lock is
            // held. Because the lock is not reference-counted, one release frees it however often
            // acquire ran.
            manager.multicastLock.setReferenceCounted(false);
            manager.multicastLock.acquire();
            int ip = wifi.getConnectionInfo().getIpAddress();
            // getIpAddress gives the address low byte first. For example, 0x1401A8C0 gives the
            // bytes C0, A8, 01, 14, which is 192.168.1.20.
            byte[] address = {(byte) ip, (byte) (ip >> 8), (byte) (ip >> 16), (byte) (ip >> 24)};
            manager.jmdns = (JmDNSImpl) JmDNS.create(InetAddress.getByAddress(address), AppUtils.getLocalDeviceUuid());
        } catch (Exception e) {
            // Any failure releases the lock and returns before active is set, so a later start
            // tries again from the beginning.
            AppUtils.error("JmdnsManager", "Failed to start JMDNS", e);
            manager.releaseMulticastLock();
            return;
        }
        // The listener and service manager are fully built and set on the manager before the local
        // service is registered and listening begins.
        JmdnsServiceListener listener = new JmdnsServiceListener();
        listener.lock = new Object();
        listener.pendingResolves = new HashSet();
        JmdnsServiceManager serviceManager = new JmdnsServiceManager();
        serviceManager.manager = state;
        serviceManager.deviceRegistry = manager.snapshotHolder;
        serviceManager.holder = discoveryManager;
        serviceManager.explorer = manager.settings;
        serviceManager.registry = new DeviceCallbackRegistry();
        serviceManager.registry.registry = new HashMap();
        serviceManager.deviceMap = new HashMap();
        listener.serviceManager = serviceManager;
        manager.listener = listener;
        manager.registerService(AppUtils.getLocalDescription());
        manager.addServiceListener();
        // Set last, so a start that fails anywhere above leaves the state inactive.
        state.active = true;
    }

    private void resolve() {
        JmdnsServiceListener listener = (JmdnsServiceListener) first;
        String name = (String) second;
        ServiceEvent event = (ServiceEvent) fourth;
        try {
            ServiceInfo info = event.getInfo();
            // The event's copy can come before the TXT record; the lookup waits for the whole record.
            if (info == null || info.getPort() <= 0 || info.getPropertyString("u") == null) {
                // Waits up to 5000 ms for the full record; a service that still isn't resolved
                // ends with the warning below.
                info = event.getDNS().getServiceInfo(event.getType(), name, 5000);
            }
            if (info == null) {
                AppUtils.warn("JmdnsServiceListener", "Could not resolve " + name, null);
                return;
            }
            JmdnsServiceManager serviceManager = listener.serviceManager;
            MdnsRecord record = serviceManager.registry.getRecord(name);
            // Only names with a record in the callback registry are reported. Other names are
            // dropped here, and the finally block still clears them from the pending set.
            if (record == null) {
                return;
            }
            Device device = toDevice(info);
            synchronized (serviceManager) {
                // Keyed by the TXT value "u" that toDevice stored, so a service resolved again
                // replaces its earlier device.
                serviceManager.deviceMap.put(device.c, device);
            }
            app.discovery2.AppUtils.handleServiceFound(device, serviceManager.deviceRegistry, serviceManager.holder, serviceManager.explorer, true);
            String hash;
            // The hash is read under the record's lock, and the record is locked again afterwards
            // to mark it completed, so the registrar call runs without holding that lock.
            synchronized (record) {
                hash = record.hash;
            }
            ((ServiceRegistrar) serviceManager.holder.first).processDeviceFromConnection(device, hash);
            synchronized (record) {
                record.completed = true;
                record.resolveState = AndroidMdnsRecord$ResolveState.COMPLETED;
            }
        } finally {
            // Runs after every early return and every exception, so the name always leaves the
            // pending set.
            synchronized (listener.lock) {
                listener.pendingResolves.remove(name);
            }
        }
    }

    /** Builds the device the TXT record describes, reachable on an inet route. */
    static Device toDevice(ServiceInfo info) {
        Device device = new Device();
        // Each field comes from one TXT key, and a key that is missing leaves null.
        device.b = info.getPropertyString("n");
        device.c = info.getPropertyString("u");
        String type = info.getPropertyString("t");
        if (type != null) {
            // Integer.parseInt throws NumberFormatException if t, pv or sp is not numeric. That
            // exception ends resolve, and resolve's finally block still runs.
            device.e(Integer.parseInt(type));
        }
        device.h = info.getPropertyString("at");
        device.j = info.getPropertyString("c");
        device.i = info.getPropertyString("fy");
        String version = info.getPropertyString("pv");
        if (version != null) {
            device.k = Integer.parseInt(version);
            device.l[1] = true;
        }
        device.f = new ExtendedInfo();
        Route route = new Route();
        String[] addresses = info.getHostAddresses();
        route.d = info.getPropertyString("ad") != null ? info.getPropertyString("ad") : (addresses.length > 0 ? addresses[0] : null);
        route.e(info.getPort());
        String securePort = info.getPropertyString("sp");
        // A missing "sp" gives -1.
        route.d(securePort != null ? Integer.parseInt(securePort) : -1);
        // Stored under "inet", the same route name that startDiscovery gives the local device.
        device.c("inet", route);
        return device;
    }
}
