/*
 * Keeps the registry of local services and callbacks, answers queries about discovered devices and
 * their services, and passes search, discoverability and shutdown requests to a discovery manager
 * that runs the explorers. Registrations live in serviceRegistrations keyed by service id.
 * Per-device service records live in deviceStore, which callers lock by synchronizing on it.
 * Callback ids come from a shared counter guarded by callbackIdLock, and registered callbacks are
 * kept in callbackConnections and notified through invokeCallbacks or
 * invokeServiceRemovedCallback. start sets started and starts the explorers, stop clears
 * registrations and callbacks, and announceDiscoveryRecords does nothing unless started is set.
 */
package app.discovery;

import app.callback.Delays;

import app.service.ServiceBase;
import app.whisperplay.ServiceEntry;
import connectivity.ConnectivityVerifier;
import connectivity.DeviceChecker;
import connectivity.LocalChecker;
import app.state.StateHolder;
import aa.c_2;
import app.delegate.TypedDelegate;
import app.holder.TaggedHolder;
import app.media.MultiServiceAdapter;
import app.net.http.DispatchTask;
import app.shared.ServiceRegistrarStore;
import connection.AppUtils;
import connection.CallbackAction;
import connection.TaskRunner;
import transport.Transport;
import factory.TransportFactory;
import app.channel.HttpTransport;
import app.channel.SecurityFeature;
import app.channel.WrappedTransport;
import text.StringFormatter;
import platform.PlatformManager;
import registrar.RegistrarCb;
import registrar.RegistrarService;

import com.amazon.whisperlink.service.ConnectionInfo;
import com.amazon.whisperlink.service.Description;
import com.amazon.whisperlink.service.DescriptionFilter;
import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.service.DeviceCallback;
import com.amazon.whisperlink.service.DeviceServices;
import com.amazon.whisperlink.service.Security;
import com.amazon.whisperlink.transport.TTransportManager;
import com.amazon.whisperlink.util.Log;
import com.amazon.whisperlink.util.SimpleFilter;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.apache.thrift.TException;

public final class ServiceRegistrar extends ServiceBase implements RegistrarService {
    /**
     * The registrar's own description. Its id is put into systemServiceNames, so registerService
     * rejects that id and removeService leaves it in place.
     */
    public static final Description registrarDescription;
    /**
     * Never handed out itself: createCallback copies it for each new callback and then overwrites
     * the id, access level, version and security on the copy.
     */
    public static final Description callbackDescriptionTemplate;
    /**
     * Holds "inet" and "cloud", added in the static block. shouldInvokeCallback suppresses removal
     * callbacks for devices that have a route on any of these channels.
     */
    public static final HashSet localChannelNames = new HashSet<>();
    /**
     * Monitor for reading and bumping callbackCounter in createCallback. registerCallback also
     * passes it to callbackConnections.addCallback.
     */
    public static final MultiServiceAdapter callbackIdLock = new MultiServiceAdapter(11);
    /**
     * Numeric part of the next callback id. It is read and incremented inside one synchronized
     * block, so concurrent createCallback calls get distinct numbers, for example 0 and then 1.
     */
    public static volatile long callbackCounter = 0L;
    /**
     * Service records per device, keyed by uuid in its entries map. Every method here that
     * iterates entries first synchronizes on this object.
     */
    public DiscoveryStore deviceStore;
    public ConcurrentHashMap appServices;
    /**
     * Descriptions added by registerService on the non-whisperplay path and removed by
     * removeService. getServicesForDevice appends all of them when AppUtils.shouldIncludeAll
     * accepts the device.
     */
    public ConcurrentHashMap serviceDescriptions;
    public HashSet pendingRemovals;
    /**
     * Ids that registerService refuses and removeService will not deregister. The constructor puts
     * only the registrar's own id here.
     */
    public ConcurrentHashMap systemServiceNames;
    /**
     * Looked up by service id. registerService accepts such an id only from the package recorded
     * in the entry, and getAppId prefers the entry's package over a registration token.
     */
    public ConcurrentHashMap whisperplayServices;
    /**
     * Service id to ServiceInfo2 (description, channel list, memory flag, package token).
     * storeService writes it, getServiceTransport and getAppId read it, and stop clears it.
     */
    public ConcurrentHashMap serviceRegistrations;
    /**
     * Cache of registered DeviceCallback connections. invokeCallbacks and
     * invokeServiceRemovedCallback dispatch through it, and cleanupConsumer removes entries by
     * substring.
     */
    public Delays callbackConnections;
    public com.amazon.whisperlink.internal.b_2 connectionManager;
    public TaggedHolder discoveryManager;
    public StateHolder callbackHolder;
    /**
     * Set by start and cleared by stop, both under this object's monitor. announceDiscoveryRecords
     * reads it under the same monitor.
     */
    public boolean started;
    public final ExplorerStatus explorerStatus = new ExplorerStatus();

    /**
     * Lets a checked exception such as TException leave a method that declares none. T is inferred
     * as RuntimeException at the call site, so the compiler accepts the call, and at runtime the
     * original exception object propagates unchanged. The RuntimeException return type exists only
     * so callers can write "throw rethrowUnchecked(t)".
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T {
        throw (T) e;
    }

    static {
        // Runs once at class load. Field b is the service id, as elsewhere in this file. d and h
        // are the fields that createCallback fills from accessLevel and version.
        registrarDescription = new Description();
        ServiceRegistrar.registrarDescription.b = "amzn.reg";
        ServiceRegistrar.registrarDescription.d = 3;
        ServiceRegistrar.registrarDescription.h = 1;
        // The template gets the same h value as the registrar's description but a different d.
        // Callers may override both per callback.
        callbackDescriptionTemplate = new Description();
        ServiceRegistrar.callbackDescriptionTemplate.d = 1;
        ServiceRegistrar.callbackDescriptionTemplate.h = 1;
        localChannelNames.add("inet");
        localChannelNames.add("cloud");
    }

    /**
     * Builds the store, the registration maps, the callback cache and the discovery manager that
     * runs the explorers. The registrar's own id is the one system service name.
     */
    public ServiceRegistrar(com.amazon.whisperlink.internal.b_2 endpointDiscovery) {
        this.deviceStore = new DiscoveryStore();
        this.appServices = new ConcurrentHashMap();
        this.serviceDescriptions = new ConcurrentHashMap();
        this.pendingRemovals = new HashSet();
        this.systemServiceNames = new ConcurrentHashMap();
        // The constructor's only write to systemServiceNames, which makes the registrar's own id
        // reserved for every later registerService and removeService call.
        this.systemServiceNames.put(registrarDescription.b, registrarDescription);
        this.whisperplayServices = new ConcurrentHashMap();
        this.serviceRegistrations = new ConcurrentHashMap();
        this.callbackConnections = new Delays();
        this.connectionManager = endpointDiscovery;
        this.callbackHolder = new StateHolder();
        // The discovery manager gets this registrar and the same endpointDiscovery object that
        // connectionManager keeps.
        this.discoveryManager = new TaggedHolder(this, endpointDiscovery);
    }

    /**
     * Prefers the package name of the transport returned by the lookup, and falls back to the
     * app's own package from PlatformManager when that is null. registerService compares this
     * value with a whisperplay entry, and storeService records it as the registration token.
     */
    public static String getCallerPackage() {
        final Transport transport = (Transport) com.amazon.whisperlink.services.b_2.t.get();
        if (transport != null) {
            return transport.getPackageName();
        }
        return PlatformManager.getInstance().getAppPackageName();
    }

    @Override
    public final Description getDescription() {
        return ServiceRegistrar.registrarDescription;
    }

    /**
     * The description parameter is not used: only list and b go to the explorer search. getClass
     * throws NullPointerException if discoveryManager is null, before any search starts.
     */
    @Override
    public final void addService(final Description description, final List list, final boolean b)
            throws TException {
        try {
            this.discoveryManager.getClass();
            TaggedHolder.Companion.startSearch(list, b);
        } catch (IllegalStateException ex) {
            // With an explicit explorer list, a failing explorer aborts with TException. With a
            // null list, meaning all explorers, the failure is only logged and the call returns
            // normally.
            if (list != null) {
                throw new TException("Search for all devices on explorers failed", ex);
            }
            AppUtils.logInfo("RegistrarService", "Full search on SearchAll that ran into a problem on an individual explorer: " + ex.getMessage(), null);
        }
    }

    /**
     * Converts an explorer's IllegalStateException into TException, keeping it as the cause.
     * Unlike addService, a failure is never only logged here.
     */
    public final void cancelSearch(final ArrayList list) throws TException {
        try {
            this.discoveryManager.getClass();
            TaggedHolder.Companion.stopSearch(list);
        } catch (IllegalStateException ex) {
            throw new TException("Fail to cancel search on explorers", ex);
        }
    }

    /**
     * Drops every device record except the local device's, then asks each explorer to refresh so
     * that devices still reachable are found again.
     */
    public final void clearExternalDevices2() {
        final TaggedHolder discoveryManager = this.discoveryManager;
        discoveryManager.getClass();
        AppUtils.logDebug("DiscoveryManager", "clearExternalDevices()", null);
        final DiscoveryStore secondary = (DiscoveryStore) discoveryManager.second;
        // The remove, clear and put run under the store's lock, so no other synchronized reader
        // can see the store without the local entry.
        synchronized (secondary) {
            final String localUuid = AppUtils.getLocalUuid();
            final DeviceServicesRecord remove = (DeviceServicesRecord) ((HashMap) secondary.entries).remove(localUuid);
            ((HashMap) secondary.entries).clear();
            ((HashMap) secondary.entries).put(localUuid, remove);
        }
        // Explorer ids are resolved one at a time, and an id that no longer maps to an explorer is
        // skipped rather than failing the loop.
        final ArrayList<String> listExplorerIds = (ArrayList<String>) TaggedHolder.Companion.collectExplorerIds();
        for (int i = 0; i < listExplorerIds.size(); ++i) {
            final RouteHandler explorer = (RouteHandler) TaggedHolder.Companion.findExplorer(listExplorerIds.get(i));
            if (explorer != null) {
                explorer.refresh();
            }
        }
    }

    @Override
    public final void unregisterCallback(final DeviceCallback deviceCallback) {
        // Removes only the registration and the local-device store entry under the id read from
        // the callback. The connection in callbackConnections is left as it is.
        this.removeCallbackService(deviceCallback.c.b);
    }

    /**
     * Unlike removeService, this fires no callbacks and does not check systemServiceNames, so it
     * can also drop non-callback ids passed to it.
     */
    public final void removeCallbackService(String key) {
        this.serviceRegistrations.remove(key);
        this.deviceStore.removeService(AppUtils.getLocalUuid(), key);
    }

    /**
     * Reverses associateDataExporter by dropping each provider id listed for this exporter from
     * primary, then the exporter's own entry. The exporter must have been associated before: for
     * an unknown key get returns null and the for loop throws NullPointerException.
     */
    public final void removeDataExporter(final Description key) {
        ServiceRegistrarStore serviceRegistrarStore = ServiceRegistrarStore.getInstance();
        AppUtils.logInfo("RegistrarStore", "removeDataExporter :" + key, null);
        for (String s : (List<String>) ((HashMap) serviceRegistrarStore.secondary).get(key)) {
            ((HashMap) serviceRegistrarStore.primary).remove(s);
        }
        ((HashMap) serviceRegistrarStore.secondary).remove(key);
    }

    /**
     * Checks a device reported on an incoming connection and hands it, with one chosen explorer, s
     * and the channel, to a DispatchTask. A null device, a missing uuid, zero routes or several
     * routes each stop processing after a warning and a counter metric of 1.0.
     */
    public final void processDeviceFromConnection(final Device device, final String s) {
        final TaggedHolder discoveryManager = this.discoveryManager;
        discoveryManager.getClass();
        Log.LogHandler.Metrics counter = Log.LogHandler.Metrics.COUNTER;
        if (device == null) {
            AppUtils.logMetric("DEVICE_FROM_CONNECTION_NULL", counter, 1.0);
            AppUtils.logWarn("DiscoveryManager", "Remote device is null", null);
        } else if (device.c == null) {
            AppUtils.logMetric("DEVICE_FROM_CONNECTION_NO_UUID", counter, 1.0);
            AppUtils.logWarn("DiscoveryManager", "Remote device has no UUID", null);
        } else {
            if (device.b() == 0) {
                AppUtils.logMetric("DEVICE_FROM_CONNECTION_NO_ROUTES", counter, 1.0);
                StringBuilder sb = new StringBuilder();
                AppUtils.logWarn("DiscoveryManager", sb.append("Remote device has no routes :").append(device.c).toString(), null);
            } else if (device.b() != 1) {
                AppUtils.logMetric("DEVICE_FROM_CONNECTION_MULTIPLE_ROUTES", counter, 1.0);
                StringBuilder sb = new StringBuilder();
                AppUtils.logWarn("DiscoveryManager", sb.append("Remote device has multiple routes :").append(AppUtils.deviceToString(device)).toString(), null);
            } else {
                // Only reached when the route count checked above is exactly 1, so the first key
                // is the one channel used to pick explorers.
                final String channel = (String) device.g.keySet().iterator().next();
                final HashSet explorersById = TaggedHolder.Companion.explorersForTransport(channel);
                if (explorersById.size() == 0) {
                    AppUtils.logInfo("DiscoveryManager", "Could not process device found from connection as channel :" + channel + " is not related to any explorer.", null);
                } else {
                    RouteHandler element = null;
                    // HashSet iteration order is unspecified. With several explorers for a
                    // non-inet channel, the one taken is whichever the set yields first.
                    if (explorersById.size() <= 1 || !"inet".equals(channel)) {
                        element = (RouteHandler) explorersById.iterator().next();
                    } else {
                        // Prefer the mdns explorer for inet routes, otherwise the last one seen
                        final Iterator iterator = explorersById.iterator();
                        do {
                            if (!iterator.hasNext()) {
                                break;
                            }
                            element = (RouteHandler) iterator.next();
                        } while (!"mdns".equals(element.getLabel()));
                    }
                    // Runs on a task, so this method returns before any service exchange with the
                    // device has happened.
                    TaskRunner.runTask("DiscoveryManager_SvcExchng", new DispatchTask(discoveryManager, device, element, s, channel));
                }
            }
        }
    }

    /**
     * Builds one DeviceServices per store entry whose getDeviceFromEntry result is not null. Each
     * list of descriptions is narrowed by filterServices for that device. The inner synchronized
     * block re-enters the monitor already held, so it never blocks.
     */
    public final List getDeviceServices() {
        List<DeviceServices> list;
        synchronized (this.deviceStore) {
            list = new ArrayList<>();
            for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.deviceStore.entries).entrySet()) {
                Device deviceFromEntry;
                final DiscoveryStore discoveryManager = this.deviceStore;
                synchronized (discoveryManager) {
                    deviceFromEntry = discoveryManager.getDeviceFromEntry(entry);
                }
                if (deviceFromEntry == null) {
                    continue;
                }
                list.add(new DeviceServices(deviceFromEntry, DiscoveryStore.filterServices(deviceFromEntry, ((DeviceServicesRecord) entry.getValue()).getAllDescriptions())));
            }
            return list;
        }
    }

    /**
     * Looks up the whisperplay entry first, then the registration. An id found in neither throws
     * TException. For registrations made through storeService the token is the package passed at
     * registration.
     */
    public final String getAppId(final String s) throws TException {
        final ServiceEntry serviceEntry = (ServiceEntry) this.whisperplayServices.get(s);
        if (serviceEntry != null) {
            return serviceEntry.packageName;
        }
        final ServiceInfo2 registration = (ServiceInfo2) this.serviceRegistrations.get(s);
        if (registration == null) {
            throw new TException(StringFormatter.format("Unable to get AppId for service: ", s));
        }
        return registration.token;
    }

    public final ConnectionInfo getConnectionInfo2(final String s) {
        return this.getConnectionInfoForLevel(s, TTransportManager.ApiLevel.API_LEVEL2);
    }

    /**
     * Fills ConnectionInfo with the local device, a remote device chosen by API level, and a hash
     * of the local services. Level 1 uses getDevice. Level 2 reads the nested record store, and
     * any other level leaves the remote device null. Any TException is rethrown unchecked, so
     * callers can receive it even though no throws clause is declared.
     */
    public final ConnectionInfo getConnectionInfoForLevel(final String s, final TTransportManager.ApiLevel apiLevel) {
        try {
            Device device;
            final ConnectionInfo connectionInfo = new ConnectionInfo();
            final Device localDevice = AppUtils.getLocalDevice();
            connectionInfo.f = 0;
            connectionInfo.g[0] = true;
            connectionInfo.c = localDevice;
            switch (apiLevel) {
                case API_LEVEL1:
                    device = this.getDevice(s);
                    break;
                case API_LEVEL2:
                    final registry.RecordStore delays = (registry.RecordStore) ((TaggedHolder) this.discoveryManager.fifth).second;
                    device = null;
                    // The record is read and the Device is built while outerLock is held, so a
                    // concurrent change to the record store cannot interleave with the read.
                    synchronized (delays.outerLock) {
                        final discovery.ServiceRecord deviceEntry = delays.records.get(s);
                        if (deviceEntry != null) {
                            device = new Device(deviceEntry.device);
                        }
                    }
                    if (device == null) {
                        throw new TException(StringFormatter.format("No device in DM2 with uuid=", s));
                    }
                    break;
                default:
                    device = null;
                    break;
            }
            connectionInfo.b = device;
            final DiscoveryStore deviceStore = this.deviceStore;
            final String hash;
            synchronized (deviceStore) {
                // The hash is taken over getLocalServices while the store is locked, so it matches
                // one consistent snapshot of the local services.
                hash = DiscoveryStore.computeHash(deviceStore.getLocalServices());
            }
            connectionInfo.d = hash;
            return connectionInfo;
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Unlike getDeviceServices, every record is included with its merged device and all of its
     * descriptions, with no per-device filtering and no null skip.
     */
    public final List getAllDeviceServices() {
        final ArrayList<DeviceServices> list;
        synchronized (this.deviceStore) {
            list = new ArrayList<DeviceServices>();
            final Iterator<DeviceServicesRecord> iterator = ((Collection<DeviceServicesRecord>) ((HashMap) this.deviceStore.entries).values()).iterator();
            while (iterator.hasNext()) {
                final DeviceServicesRecord record = iterator.next();
                list.add(new DeviceServices(record.buildMergedDevice(), record.getAllDescriptions()));
            }
        }
        return list;
    }

    /**
     * Returns null, after logging, both for an unregistered id and when none of the registration's
     * channels has a factory. Callers must check for null.
     */
    public final Transport getServiceTransport(final String s) {
        final ServiceInfo2 registration = (ServiceInfo2) this.serviceRegistrations.get(s);
        if (registration == null) {
            AppUtils.logError("RegistrarService", "Service Id is not registered :" + s, null);
            return null;
        }
        TransportFactory channelFactory = null;
        // A registration that lists "memory" gets the memory channel first. Otherwise the listed
        // channels are tried in turn, and the first one with a factory wins.
        if (registration.found) {
            channelFactory = PlatformManager.getInstance().createChannelFactory(null, "memory");
            if (channelFactory == null) {
                channelFactory = null;
            }
        }
        if (channelFactory == null) {
            final Iterator<String> iterator = ((List<String>) registration.items).iterator();
            while (channelFactory == null && iterator.hasNext()) {
                channelFactory = PlatformManager.getInstance().createChannelFactory(null, iterator.next());
            }
        }
        if (channelFactory == null) {
            AppUtils.logError("RegistrarService", "No internal channel for service :" + s, null);
            return null;
        }
        AppUtils.logDebug("RegistrarService", "Obtained internal channel :".concat(channelFactory.getName()), null);
        final Description description = registration.description;
        // No internal channel has a secure variant, so the transport is created with 0 and the
        // service id.
        Transport transport = channelFactory.createTransport(0, s);
        // A transport that is already a WrappedTransport is returned as it is. Any other transport
        // is wrapped below unless the security branch throws first.
        if (!(transport instanceof WrappedTransport)) {
            AppUtils.logDebug("RegistrarService", "Wrapping internal transport for: " + description, null);
            final boolean secure = AppUtils.hasSecurityFlag(description.f, Security.d);
            final boolean hasFeature = PlatformManager.getInstance().hasFeature(SecurityFeature.class);
            if (secure && hasFeature) {
                // The security feature cannot wrap an internal transport
                PlatformManager.getInstance().getFeature(SecurityFeature.class).getClass();
                throw new ClassCastException();
            }
            transport = new HttpTransport(transport, null, null, null, null, true, null, null, true, null, 0, null, null, null);
        }
        return transport;
    }

    @Override
    public final Class[] getInterfaces() {
        return new Class[]{RegistrarCb.class, RegistrarService.class};
    }

    @Override
    public final Object getImpl() {
        return this;
    }

    @Override
    public final synchronized void onReannounce() {
    }

    /**
     * Synchronized on this, like stop, invokeCallbacks and announceDiscoveryRecords, so a start
     * cannot interleave with those.
     */
    @Override
    public final synchronized void start() {
        this.started = true;
        this.discoveryManager.startExplorers();
    }

    /**
     * Does not stop the explorers: stopDiscovery does that. After this call getServiceTransport
     * returns null for every id, but serviceDescriptions and deviceStore keep their contents.
     */
    @Override
    public final synchronized void stop() {
        AppUtils.logInfo("RegistrarService", "Stopping Register Service", null);
        this.started = false;
        this.serviceRegistrations.clear();
        // callbackHolder is locked separately from this object, so its two fields are reset
        // together for any code that also synchronizes on it.
        synchronized (this.callbackHolder) {
            this.callbackHolder.options = null;
            this.callbackHolder.ready = false;
        }
        this.callbackConnections.clear();
    }

    /**
     * Dispatches to every cached callback while holding this object's monitor, so start, stop and
     * other dispatches wait until all are sent.
     */
    public final synchronized void invokeCallbacks(final CallbackAction connectionEvent) {
        final Set callbacks = this.callbackConnections.getCallbacks();
        AppUtils.logDebug("RegistrarService", "Invoke callback, number of callbacks=" + callbacks.size(), null);
        final Iterator iterator = callbacks.iterator();
        while (iterator.hasNext()) {
            this.callbackConnections.dispatch((DeviceCallback) iterator.next(), connectionEvent);
        }
    }

    /**
     * Re-announcing is skipped entirely while stopped. The force value in the log is always false.
     */
    public final synchronized void announceDiscoveryRecords() {
        AppUtils.logDebug("RegistrarService", "announce discovery records: started=" + this.started + ",force=" + false, null);
        if (this.started) {
            this.discoveryManager.reAnnounceRecords();
        }
    }

    /**
     * Maps each provider id to the exporter in primary and keeps the whole list under the exporter
     * in secondary. Null arguments are rejected before either map is touched. A provider id
     * already mapped to another exporter is overwritten in primary.
     */
    public final void associateDataExporter(final Description key, final ArrayList list) {
        final ServiceRegistrarStore serviceRegistrarStore = ServiceRegistrarStore.getInstance();
        AppUtils.logInfo("RegistrarStore", "Associate data exporter :" + key, null);
        if (list == null || key == null) {
            throw new IllegalArgumentException("Data Provider or Data Exporter cannot be null");
        }
        ((HashMap) serviceRegistrarStore.secondary).put(key, list);
        for (int i = 0; i < list.size(); ++i) {
            final String str = (String) list.get(i);
            AppUtils.logInfo("RegistrarStore", "Adding data provider :" + str, null);
            ((HashMap) serviceRegistrarStore.primary).put(str, key);
        }
    }

    /**
     * Builds a unique callback description and registers it for the caller's package on the single
     * given channel. The id is "wlink_cb_" plus the counter plus "_" and appId when appId is not
     * empty. For example, counter 4 and appId "tv" give "wlink_cb_4_tv" and leave the counter at
     * 5. An empty appId gives "wlink_cb_4".
     */
    @Override
    public final DeviceCallback createCallback(final String appId, final String channel, final int accessLevel, final short version, final int security) {
        final ArrayList items = new ArrayList();
        items.add(channel);
        final Description description = new Description(ServiceRegistrar.callbackDescriptionTemplate);
        final StringBuilder sb = new StringBuilder();
        sb.append("wlink_cb_");
        synchronized (ServiceRegistrar.callbackIdLock) {
            sb.append(ServiceRegistrar.callbackCounter);
            ServiceRegistrar.callbackCounter += 1L;
        }
        sb.append(AppUtils.isEmpty(appId) ? "" : StringFormatter.format("_", appId));
        description.b = sb.toString();
        description.d = accessLevel;
        final boolean[] k = description.k;
        k[0] = true;
        description.h = version;
        k[3] = true;
        description.f = security;
        k[1] = true;
        // Registering under the one channel means getServiceTransport later tries the memory
        // channel first only if that channel is "memory".
        this.storeService(items, description, getCallerPackage());
        final Device localDevice = AppUtils.getLocalDevice();
        this.deviceStore.addService(description, localDevice);
        final DeviceCallback deviceCallback = new DeviceCallback(description, AppUtils.getLocalDevice());
        deviceCallback.d = channel;
        return deviceCallback;
    }

    @Override
    public final List findServices(DescriptionFilter filter) {
        // Returns devices from the store whose records pass getDeviceIfEnabled with the computed
        // flag. When a service id is given, the record must also hold a description for it that
        // passes matchesFilter against the context built from that device and the local device.
        if (filter == null) {
            // Replacing a null filter lets the field reads below run without a null check.
            filter = new SimpleFilter.ServiceIdFilter(null);
        }
        final boolean flagSet = filter.f[0] && filter.d;
        final String serviceId = filter.b;
        final boolean expected = !flagSet;
        final DiscoveryStore discoveryManager = this.deviceStore;
        synchronized (discoveryManager) {
            final ArrayList<Device> list = new ArrayList<Device>();
            for (final Map.Entry entry : (Set<Map.Entry>) ((HashMap) discoveryManager.entries).entrySet()) {
                final DeviceServicesRecord value = (DeviceServicesRecord) entry.getValue();
                final Device deviceIfEnabled = value.getDeviceIfEnabled(expected);
                if (deviceIfEnabled != null) {
                    if (AppUtils.isEmpty(serviceId)) {
                        list.add(deviceIfEnabled);
                    } else {
                        Description description = null;
                        synchronized (value) {
                            // The description is read under the record's own lock, and only if the
                            // record's enabled state still equals the expected value, since it may
                            // have changed after getDeviceIfEnabled returned.
                            if (value.hasEnabledExplorer() == expected) {
                                description = (Description) value.descriptions.get(serviceId);
                            }
                        }
                        if (description != null && AppUtils.matchesFilter(description, AppUtils.getServiceContext(deviceIfEnabled, AppUtils.getLocalDevice()))) {
                            list.add(deviceIfEnabled);
                        }
                    }
                }
            }
            return list;
        }
    }

    /**
     * An IllegalArgumentException from the cache is logged and swallowed, so callers cannot tell
     * whether the callback was added.
     */
    @Override
    public final void registerCallback(final DeviceCallback deviceCallback) {
        try {
            this.callbackConnections.addCallback(deviceCallback, ServiceRegistrar.callbackIdLock, RegistrarCb.class);
        } catch (IllegalArgumentException ex) {
            AppUtils.logWarn("RegistrarService", "Illegal add listener argument: " + AppUtils.describeCallback(deviceCallback) + " Reason:" + ex.getMessage(), null);
        }
    }

    public final void removeDeviceCallback(final DeviceCallback deviceCallback) {
        try {
            this.callbackConnections.removeCallback(deviceCallback);
        } catch (IllegalArgumentException ex) {
            AppUtils.logWarn("RegistrarService", "Illegal remove listener argument: " + AppUtils.describeCallback(deviceCallback) + " Reason:" + ex.getMessage(), null);
        }
    }

    /**
     * Forwards to addService with the flag set to true. The list goes through unchanged, so a null
     * list fails at the for loop with NullPointerException.
     */
    public final void searchAll(final Description description, final ArrayList list) throws TException {
        for (String explorerId : (ArrayList<String>) list) {
        }
        this.addService(description, list, true);
    }

    /**
     * Each call returns a new delegate whose target is this registrar.
     */
    @Override
    public final c_2 getProcessorFactory() {
        final TypedDelegate typedDelegate = new TypedDelegate(16, false);
        typedDelegate.target = this;
        return typedDelegate;
    }

    /**
     * Returns the store's local services as produced by getLocalServices, not a list of discovered
     * devices.
     */
    @Override
    public final List getDevices() {
        return this.deviceStore.getLocalServices();
    }

    @Override
    public final ConnectionInfo getConnectionInfo(final String s) {
        return this.getConnectionInfoForLevel(s, TTransportManager.ApiLevel.API_LEVEL1);
    }

    /**
     * A missing device is reported as TException rather than null, unlike searchServices, which
     * returns an empty list.
     */
    @Override
    public final Device getDevice(final String s) throws TException {
        final Device device = this.deviceStore.getDevice(s, true);
        if (device != null) {
            return device;
        }
        throw new TException(StringFormatter.format("No device found with the input uuid=", s));
    }

    /**
     * A null list applies the change to every explorer id. markDiscoverable's result goes to
     * throwIfFailed with a label, and an IllegalStateException from either becomes TException.
     */
    public final void setDiscoverable(final boolean discoverable, final int n, final ArrayList list) throws TException {
        AppUtils.logDebug("RegistrarService", "set discoverable=" + discoverable + ", explorers=" + String.valueOf(list == null ? null : new HashSet(list)), null);
        final TaggedHolder discoveryManager = this.discoveryManager;
        try {
            if (discoverable) {
                discoveryManager.getClass();
                TaggedHolder.Companion.throwIfFailed(TaggedHolder.Companion.markDiscoverable(list == null ? TaggedHolder.Companion.collectExplorerIds() : list, true), "Start discoverable");
            } else {
                discoveryManager.getClass();
                TaggedHolder.Companion.throwIfFailed(TaggedHolder.Companion.markDiscoverable(list == null ? TaggedHolder.Companion.collectExplorerIds() : list, false), "Stop discoverable");
            }
        } catch (IllegalStateException ex) {
            throw new TException("Fail to change discoverability of the explorers", ex);
        }
    }

    /**
     * Returns the explorer ids, the same list used by setDiscoverable when no explorers are given.
     */
    @Override
    public final List getServices() {
        this.discoveryManager.getClass();
        return TaggedHolder.Companion.collectExplorerIds();
    }

    /**
     * Copies the store's list so that appending registered descriptions never changes the store.
     * When shouldIncludeAll accepts the device, the result is returned unfiltered. Otherwise
     * filterServices narrows the copy.
     */
    @Override
    public final List getServicesForDevice(final Device device) {
        final List services = new ArrayList(this.deviceStore.getServiceList(device.c));
        if (AppUtils.shouldIncludeAll(device)) {
            services.addAll(this.serviceDescriptions.values());
            return services;
        }
        return DiscoveryStore.filterServices(device, services);
    }

    /**
     * Deregisters a local service by id. Null input or a system id returns after logging without
     * throwing. Removal callbacks fire only when a registration existed, with a null explorer
     * label. The entry in deviceStore is not removed here.
     */
    @Override
    public final void removeService(final Description description) {
        final Device localDevice = AppUtils.getLocalDevice();
        if (localDevice == null || description == null) {
            final StringBuilder sb = new StringBuilder();
            sb.append("Invalid service input for registerServiceInternal. localDevice: ").append((localDevice == null) ? "nullDevice" : localDevice.c).append(", description : ").append((description == null) ? "nullDescription" : description.b);
            AppUtils.logError("RegistrarService", sb.toString(), null);
            return;
        }
        String str = description.b;
        AppUtils.logInfo("RegistrarService", "Trying to deRegister " + str, null);
        if (this.systemServiceNames.containsKey(str)) {
            AppUtils.logDebug("RegistrarService", "Don't deregister system service=" + str, null);
            return;
        }
        synchronized (this.pendingRemovals) {
            this.pendingRemovals.remove(str);
        }
        this.serviceDescriptions.remove(str);
        final ServiceInfo2 registration = (ServiceInfo2) this.serviceRegistrations.remove(str);
        AppUtils.logDebug("RegistrarService", "remove service from discovery manager, sid=" + str, null);
        if (registration != null) {
            this.invokeCallbacks(new RegistrarCallback(localDevice, registration.description, null, 1));
        }
    }

    /**
     * Returns at most one description. An unknown service yields an empty list, while a filter
     * without a device throws TException.
     */
    @Override
    public final List searchServices(final DescriptionFilter descriptionFilter) throws TException {
        final Device filterDevice = descriptionFilter.c;
        if (filterDevice == null) {
            throw new TException("Device cannot be null");
        }
        final ArrayList list = new ArrayList(1);
        final String uuid = filterDevice.c;
        final Description description = this.deviceStore.getDescription(uuid, descriptionFilter.b);
        if (description != null) {
            list.add(description);
        } else {
            AppUtils.logDebug("RegistrarService", StringFormatter.startMessage("service can't be found on device=", uuid, ", sid=").append(descriptionFilter.b).toString(), null);
        }
        return list;
    }

    /**
     * Checks run in order: null description, reserved system id, callback-style name, security
     * support, then whisperplay ownership. If the security field is nonzero, or the access level
     * is outside 0 to 2, SecurityFeature must be present. For example, access level 3 without the
     * feature throws TException.
     */
    public final Description registerService(final Description description, final ArrayList list)
            throws TException {
        if (description == null) {
            throw new TException("Cannot register null service description");
        }
        if (this.systemServiceNames.containsKey(description.b)) {
            throw new TException("Cannot register taken system service names. Service name :" + description.b);
        }
        if (AppUtils.isCallbackName(description)) {
            throw new TException("Cannot register service with callback name. Service name :" + description.b);
        }
        if ((description.f != 0 || (description.d != 0 && description.d != 1 && description.d != 2)) && !PlatformManager.getInstance().hasFeature(SecurityFeature.class)) {
            throw new TException("Security not supported, cannot register service requiring Security");
        }
        // For a whisperplay id, the entry's own description is registered instead of the one
        // passed in, and threads waiting on the entry are woken with notifyAll.
        if (this.whisperplayServices.containsKey(description.b)) {
            final ServiceEntry serviceEntry = (ServiceEntry) this.whisperplayServices.get(description.b);
            final String callerPackage = getCallerPackage();
            if (callerPackage == null || !callerPackage.equals(serviceEntry.packageName)) {
                throw new TException("Can't register service, caller registering the service is different from the service parsed from whisperplay.xml");
            }
            final Description entryDescription = serviceEntry.toDescription();
            this.storeService(list, entryDescription, serviceEntry.packageName);
            synchronized (serviceEntry) {
                serviceEntry.notifyAll();
                return entryDescription;
            }
        }
        description.j = AppUtils.ensureIdentity(description.j, "RegistrarService");
        this.serviceDescriptions.put(description.b, description);
        this.storeService(list, description, getCallerPackage());
        return description;
    }

    /**
     * Any earlier registration under the same id is replaced. The memory flag is set if any listed
     * channel is "memory": for example ["inet","memory"] sets it, so getServiceTransport tries
     * memory first. A null list throws NullPointerException at the iterator.
     */
    public final void storeService(final List list, final Description description, final String token) {
        AppUtils.logInfo("RegistrarService", com.google.android.gms.ads.internal.client.a_2.g("Registering service ", description.b, " from package ", token), null);
        final ConcurrentHashMap serviceRegistrations = this.serviceRegistrations;
        final String serviceId = description.b;
        boolean usesMemory = false;
        final Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            if (((String) iterator.next()).equals("memory")) {
                usesMemory = true;
                break;
            }
        }
        final ServiceInfo2 registration = new ServiceInfo2();
        registration.description = description;
        registration.items = list;
        registration.found = usesMemory;
        registration.token = token;
        serviceRegistrations.put(serviceId, registration);
    }

    /**
     * Sends a removal event for one device's service to every cached callback that
     * shouldInvokeCallback allows. Null arguments or an explorer without a label are logged, and
     * nothing is sent.
     */
    public final void invokeServiceRemovedCallback(final RouteHandler routeHandler, final Description description, final Device device) {
        if (routeHandler == null || description == null || device == null) {
            final StringBuffer sb = new StringBuffer();
            if (routeHandler == null) {
                sb.append(" Explorer");
            }
            if (description == null) {
                sb.append(" Description");
            }
            if (device == null) {
                sb.append(" Device");
            }
            AppUtils.logError("RegistrarService", "Illegal arguments to serviceLost:" + sb.toString(), null);
            return;
        }
        final String label = routeHandler.getLabel();
        if (label == null) {
            AppUtils.logError("RegistrarService", "Invalid service input for invokeServiceRemovedCallback. device: " + device.c + ", description : " + description.b, null);
            return;
        }
        final RegistrarCallback serviceRemovedCallback = new RegistrarCallback(device, description, label, 1);
        final String uuid = device.c;
        final String serviceId = description.b;
        synchronized (this) {
            final Iterator iterator = this.callbackConnections.getCallbacks().iterator();
            while (iterator.hasNext()) {
                final DeviceCallback deviceCallback = (DeviceCallback) iterator.next();
                // The check uses only the uuid and service id, so for one event either every
                // callback gets it or none does.
                if (!this.shouldInvokeCallback(uuid, serviceId)) {
                    AppUtils.logDebug("RegistrarService", "Registrar callback skipped, callback=" + AppUtils.describeCallback(deviceCallback) + " for device :" + uuid, null);
                } else {
                    this.callbackConnections.dispatch(deviceCallback, serviceRemovedCallback);
                }
            }
        }
    }

    /**
     * Looks the device up in the store held by discoveryManager, not in deviceStore. A lookup
     * failure leaves device null, so the callback is still invoked. For example, a device whose
     * only route is "cloud" gives false for a matching id.
     */
    public final boolean shouldInvokeCallback(final String deviceId, final String serviceId) {
        boolean invoke = true;
        // Callbacks for amzn.aiv services are skipped when the device has an inet or cloud route
        if (serviceId.startsWith("amzn.aiv")) {
            final HashSet localChannels = localChannelNames;
            Device device;
            try {
                device = ((DiscoveryStore) this.discoveryManager.second).getDevice(deviceId, true);
            } catch (RuntimeException ex) {
                AppUtils.logWarn("RegistrarService", "Exception when attempting to get the latest device and invoke hacked callback :" + ex.getMessage(), null);
                device = null;
            }
            if (device != null && device.b() != 0) {
                final Iterator iterator = device.g.keySet().iterator();
                while (iterator.hasNext()) {
                    if (localChannels.contains((String) iterator.next())) {
                        invoke = false;
                        break;
                    }
                }
            }
        }
        return invoke;
    }

    /**
     * Stops in three stages: each explorer is stopped, with failures logged and the loop
     * continuing; the second manager's channel list is reset to "inet" and "cloud" and its pending
     * work flushed; then the connectivity verifier's two checkers are shut down.
     */
    public final void stopDiscovery() {
        AppUtils.logDebug("RegistrarService", "stop discovery", null);
        final TaggedHolder discoveryManager = this.discoveryManager;
        discoveryManager.getClass();
        AppUtils.logDebug("DiscoveryManager", "Stopping explorers", null);
        final Iterator<RouteHandler> iterator = ((Collection<RouteHandler>) (Collection) TaggedHolder.Companion.explorers()).iterator();
        while (iterator.hasNext()) {
            final RouteHandler routeHandler = iterator.next();
            if (routeHandler != null) {
                try {
                    routeHandler.stop();
                } catch (Throwable t) {
                    AppUtils.logDebug("DiscoveryManager", "Fail to stop the explorer", t);
                }
            }
        }
        final TaggedHolder discoveryManager2 = (TaggedHolder) discoveryManager.fifth;
        discoveryManager2.getClass();
        AppUtils.logInfo("DiscoveryManager2", "stop", null);
        // The channel list is reset and flushed under that manager's fourth object, so no other
        // holder of that lock sees the list in between.
        synchronized (discoveryManager2.fourth) {
            ((ArrayList) discoveryManager2.third).clear();
            ((ArrayList) discoveryManager2.third).add("inet");
            ((ArrayList) discoveryManager2.third).add("cloud");
            discoveryManager2.flushPending();
        }
        final ConnectivityVerifier connectivityVerifier = (ConnectivityVerifier) discoveryManager.third;
        // The started flag makes this stage run once: a second stopDiscovery logs a warning and
        // returns here.
        if (!connectivityVerifier.started) {
            AppUtils.logWarn("ConnectivityVerifier", "Already stopped, don't stop again", null);
            return;
        }
        connectivityVerifier.started = false;
        final LocalChecker deviceLostVerifier = (LocalChecker) connectivityVerifier.localChecker;
        synchronized (deviceLostVerifier) {
            if (deviceLostVerifier.thread != null) {
                // The dispatcher is interrupted, then joined with a bounded wait. If this thread
                // is interrupted while waiting, its interrupt status is set again for the caller,
                // and the queue is still shut down.
                deviceLostVerifier.thread.interrupt();
                try {
                    deviceLostVerifier.thread.join(LocalChecker.DISPATCHER_JOIN_MS);
                } catch (InterruptedException ex) {
                    AppUtils.logWarn("DeviceLostVerifier", "Interrupted while waiting for dispatcher to quit", null);
                    Thread.currentThread().interrupt();
                }
            }
            deviceLostVerifier.queue.shutdown(LocalChecker.QUEUE_WAIT_MS, LocalChecker.DISPATCHER_JOIN_MS);
        }
        final DeviceChecker deviceFoundVerifier = (DeviceChecker) connectivityVerifier.deviceChecker;
        synchronized (deviceFoundVerifier) {
            if (deviceFoundVerifier.thread != null) {
                deviceFoundVerifier.thread.interrupt();
                try {
                    deviceFoundVerifier.thread.join(DeviceChecker.DISPATCHER_JOIN_MS);
                } catch (InterruptedException ex) {
                    AppUtils.logWarn("DeviceFoundVerifier", "Interrupted while waiting for dispatcher to quit", null);
                    Thread.currentThread().interrupt();
                }
            }
            deviceFoundVerifier.queue.shutdown(DeviceChecker.QUEUE_WAIT_MS, DeviceChecker.DISPATCHER_JOIN_MS);
        }
    }

    /**
     * Any exception from verification is logged and never reaches the caller.
     */
    public final void verifyConnectivity(ArrayList devices) {
        try {
            this.discoveryManager.verifyDevices(devices);
        } catch (Exception ex) {
            AppUtils.logError("RegistrarService", "Exception in Connectivity Verifier", ex);
        }
    }

    /**
     * Ids are matched by substring, so consumerId "app" also matches "wlink_cb_3_myapp" and any
     * other key containing it. An empty consumerId matches nothing, in both passes.
     */
    public final void cleanupConsumer(String consumerId) {
        AppUtils.logDebug("RegistrarService", "whisperlinkConsumerInit: " + consumerId, null);
        // removeCallbackService removes keys from this ConcurrentHashMap while its key set is
        // being iterated. Its iterators are weakly consistent, so this does not throw
        // ConcurrentModificationException.
        for (Iterator iterator = ((AbstractMap) this.serviceRegistrations).keySet().iterator(); iterator.hasNext();) {
            final String id = (String) iterator.next();
            if (!AppUtils.isEmpty(consumerId) && id.contains(consumerId)) {
                AppUtils.logDebug("RegistrarService", "Cleaning up callback with id :".concat(id), null);
                this.removeCallbackService(id);
            }
        }

        AppUtils.logInfo("RegistrarService", "Removing all callbacks for app=" + consumerId, null);
        final Delays callbackConnections = this.callbackConnections;
        callbackConnections.getClass();
        AppUtils.logDebug("CallbackConnectionCache", "removing device callbacks for: " + consumerId, null);
        if (!AppUtils.isEmpty(consumerId)) {
            // The write lock is held for the whole scan, and the keys are copied into an ArrayList
            // first so that removing connections cannot affect the loop.
            final ReentrantReadWriteLock lock = (ReentrantReadWriteLock) callbackConnections.guard;
            lock.writeLock().lock();
            try {
                for (String key : new ArrayList<String>(((HashMap) callbackConnections.connections).keySet())) {
                    if (key.contains(consumerId)) {
                        callbackConnections.removeCallbackConnection(key);
                    }
                }
            } finally {
                lock.writeLock().unlock();
            }
        }
    }
}
