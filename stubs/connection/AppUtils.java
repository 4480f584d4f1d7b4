// Stand-in for the Amazon WhisperLink SDK's Log/WhisperLinkUtil helpers (renamed connection.AppUtils).
package connection;

import android.util.Log;

public final class AppUtils {
    private AppUtils() {
    }

    public static void debug(String tag, String message, Throwable error) {
        Log.d(tag, message, error);
    }

    public static void info(String tag, String message, Throwable error) {
        Log.i(tag, message, error);
    }

    public static void warn(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    public static boolean safeEquals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static String describe(Object value) {
        return String.valueOf(value);
    }

    /** A connection to the device's DeviceManager service ("amzn.dmgr"). */
    public static com.amazon.whisperlink.util.Connection getDeviceManagerConnection(com.amazon.whisperlink.service.Device device) {
        return new com.amazon.whisperlink.util.Connection(device, "amzn.dmgr");
    }

    /** The local device built by the platform's setup. */
    public static com.amazon.whisperlink.service.Device getLocalDevice() {
        return platform.PlatformManager.getInstance().state.localDevice;
    }

    public static boolean isLocalDevice(com.amazon.whisperlink.service.Device device) {
        return device != null && safeEquals(device.c, getLocalDeviceUuid());
    }

    public static int accessLevel(com.amazon.whisperlink.service.Device device, com.amazon.whisperlink.service.Device localDevice) {
        return getConnectionCapability(device, localDevice);
    }

    public static boolean isAccessible(com.amazon.whisperlink.service.Description description, int accessLevel) {
        return supportsCapability(description, accessLevel);
    }

    /** Receives metrics; set by the platform at setup. */
    public static com.amazon.whisperlink.util.Log.LogHandler logHandler;

    public static void logDebug(String tag, String message, Throwable error) {
        Log.d(tag, message, error);
    }

    public static void logInfo(String tag, String message, Throwable error) {
        Log.i(tag, message, error);
    }

    public static void logWarn(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public static void logWarning(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public static void warning(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public static void logMetric(String name, com.amazon.whisperlink.util.Log.LogHandler.Metrics kind, double value) {
        com.amazon.whisperlink.util.Log.LogHandler handler = logHandler;
        if (handler != null) {
            handler.metric(name, kind, value);
        }
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.length() == 0;
    }

    public static String deviceToString(com.amazon.whisperlink.service.Device device) {
        return device == null ? "null" : device.b + " (" + device.c + ")";
    }

    public static String describeCallback(com.amazon.whisperlink.service.DeviceCallback callback) {
        if (callback == null) {
            return "null";
        }
        return deviceToString(callback.b) + " sid=" + (callback.c == null ? null : callback.c.b) + " channel=" + callback.d;
    }

    /** Copies the route that newDevice has for channel into device; true if it changed. */
    public static boolean mergeRoutes(com.amazon.whisperlink.service.Device device, com.amazon.whisperlink.service.Device newDevice, String channel) {
        com.amazon.whisperlink.service.Route route = newDevice.g == null ? null : newDevice.g.get(channel);
        if (route == null) {
            return false;
        }
        com.amazon.whisperlink.service.Route old = device.g == null ? null : device.g.get(channel);
        if (routesEqual(route, old)) {
            return false;
        }
        device.c(channel, new com.amazon.whisperlink.service.Route(route));
        return true;
    }

    public static boolean routesEqual(com.amazon.whisperlink.service.Route a, com.amazon.whisperlink.service.Route b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Ids of the registrar's own services. */
    public static boolean isReservedServiceId(String sid) {
        return "amzn.reg".equals(sid) || "amzn.dmgr".equals(sid);
    }

    /** Callback services and other ids the platform keeps to itself. */
    public static boolean isInternalServiceId(String sid) {
        return sid != null && (sid.startsWith("wlink_cb_") || sid.startsWith("amzn.endpoint"));
    }

    public static boolean isCallbackName(com.amazon.whisperlink.service.Description description) {
        return description != null && description.b != null && description.b.startsWith("wlink_cb_");
    }

    public static int accessLevelMask(com.amazon.whisperlink.service.AccessLevel[] levels) {
        int mask = 0;
        for (com.amazon.whisperlink.service.AccessLevel level : levels) {
            mask |= level.value;
        }
        return mask;
    }

    public static boolean hasSecurityFlag(int flags, com.amazon.whisperlink.service.Security security) {
        return (flags & security.value) != 0;
    }

    public static String getLocalDeviceUuid() {
        return getLocalDevice().c;
    }

    public static String getLocalUuid() {
        return getLocalDeviceUuid();
    }

    /** The advertised service name prefix of this device: its uuid. */
    public static String getLocalServiceName() {
        return getLocalDeviceUuid();
    }

    /** The registrar's own description, the one service advertised over mDNS. */
    /** This device's DeviceManager, the service mDNS advertises and other devices exchange services with. */
    public static com.amazon.whisperlink.service.Description getLocalDescription() {
        return app.discovery.DeviceManagerService.description;
    }

    public static com.amazon.whisperlink.service.Description getSupportedDescription() {
        return app.discovery.DeviceManagerService.description;
    }

    /** The local device's IPv4 address on its inet route, or null. */
    public static String getLocalAddress() {
        return getDeviceAddress(getLocalDevice());
    }

    public static String getDeviceAddress(com.amazon.whisperlink.service.Device device) {
        com.amazon.whisperlink.service.Route route = device == null || device.g == null ? null : device.g.get("inet");
        return route == null ? null : route.d;
    }

    /** Access bits the remote device gets to the local one: all of them for the local device itself. */
    public static int getConnectionCapability(com.amazon.whisperlink.service.Device device, com.amazon.whisperlink.service.Device localDevice) {
        if (device == null || localDevice == null) {
            return 0;
        }
        return safeEquals(device.c, localDevice.c) ? 0xff : com.amazon.whisperlink.service.AccessLevel.b.value;
    }

    public static boolean supportsCapability(com.amazon.whisperlink.service.Description description, int capability) {
        return description.d == 0 || (description.d & capability) != 0;
    }

    public static int getServiceContext(com.amazon.whisperlink.service.Device device, com.amazon.whisperlink.service.Device localDevice) {
        return getConnectionCapability(device, localDevice);
    }

    public static boolean matchesFilter(com.amazon.whisperlink.service.Description description, int context) {
        return supportsCapability(description, context);
    }

    /** The local device sees every registered service. */
    public static boolean shouldIncludeAll(com.amazon.whisperlink.service.Device device) {
        return isLocalDevice(device);
    }

    /** Keeps a non-empty identity, otherwise makes a new random one. */
    public static String ensureIdentity(String identity, String tag) {
        if (!isEmpty(identity)) {
            return identity;
        }
        String created = java.util.UUID.randomUUID().toString();
        debug(tag, "Created identity " + created, null);
        return created;
    }

    /** A known device whose inet route has this host name or address. */
    public static com.amazon.whisperlink.service.Device findDevice(String host) {
        // The registrar is served under its service id once the platform runs.
        Object registrar = com.amazon.whisperlink.services.b_2.s.get("amzn.reg");
        if (!(registrar instanceof app.discovery.ServiceRegistrar) || host == null) {
            return null;
        }
        for (Object device : ((app.discovery.ServiceRegistrar) registrar).findServices(null)) {
            com.amazon.whisperlink.service.Device d = (com.amazon.whisperlink.service.Device) device;
            com.amazon.whisperlink.service.Route route = d.g == null ? null : d.g.get("inet");
            if (route != null && (host.equals(route.c) || host.equals(route.d))) {
                return d;
            }
        }
        return null;
    }

    public static void recordMetric(String name, com.amazon.whisperlink.util.Log.LogHandler.Metrics kind, double value) {
        logMetric(name, kind, value);
    }

    public static String describeDevice(com.amazon.whisperlink.service.Device device) {
        return deviceToString(device);
    }

    /** A service this device serves (it is registered with the platform under its id). */
    public static boolean isLocalDescription(com.amazon.whisperlink.service.Description description) {
        return description != null && description.b != null && com.amazon.whisperlink.services.b_2.s.containsKey(description.b);
    }

    /** The key a device is known by to its peers: its uuid. */
    public static String deviceKey(com.amazon.whisperlink.service.Device device) {
        return device == null ? null : device.c;
    }

    /** A copy of the local device, for connection info that names no other one. */
    public static com.amazon.whisperlink.service.Device createDefaultDevice() {
        return new com.amazon.whisperlink.service.Device(getLocalDevice());
    }

    public static boolean matchesFlags(int flags, com.amazon.whisperlink.service.Security security) {
        return hasSecurityFlag(flags, security);
    }

    public static boolean matchesFlags(int flags, com.amazon.whisperlink.service.AccessLevel level) {
        return (flags & level.value) != 0;
    }

    public static boolean matchesFlags(int flags, com.amazon.whisperlink.service.Flags flag) {
        return (flags & flag.value) != 0;
    }

    /** The Thrift protocols a connection can speak: the binary one ("bp"). */
    public static boolean isSupportedProtocol(String protocol) {
        return "bp".equals(protocol);
    }

    /** A connection to this device's registrar, connected. */
    public static connection.ServiceConnection openRegistrarConnection() {
        // PlayerBridge's client-factory role builds the registrar client (its kind plays no part there).
        connection.ServiceConnection connection = new connection.ServiceConnection(getLocalDevice(), app.discovery.ServiceRegistrar.registrarDescription, new app.media.bridge.PlayerBridge(0));
        connection.connect();
        return connection;
    }

    /** A server (not started) for the given processors. */
    public static com.amazon.whisperlink.services.b_2 createController(app.transport.BaseProcessor[] processors) {
        return new com.amazon.whisperlink.services.b_2(java.util.Arrays.asList(processors));
    }

    /** The protocol named by a connection: only the binary one ("bp") is spoken here. */
    public static app.thrift.protocol.AbstractProtocol createProtocolWrapper(transport.Transport transport, String protocol) {
        if (!isSupportedProtocol(protocol)) {
            throw new IllegalArgumentException("Unsupported protocol: " + protocol);
        }
        return new wrapper.TransportWrapper(transport, 0);
    }

    public static void metric(String name, com.amazon.whisperlink.util.Log.LogHandler.Metrics kind, double value) {
        logMetric(name, kind, value);
    }

    /** A callback service id, scoped to the app whose name ends it ("wlink_cb_7_app"). */
    public static boolean isScopedId(String sid) {
        return sid != null && sid.startsWith("wlink_cb_");
    }

    /** An id in the platform's own "wlink_" form. */
    public static boolean isLegacyId(String sid) {
        return sid != null && sid.startsWith("wlink_");
    }
}
