/*
 * Opens a client for a service given by a Device and Description: it picks a channel and
 * transport, wraps the transport in a protocol and builds the client through the ClientFactory.
 * Every public connect method goes through connectInternal, which records attempt, success and
 * failure counters around connectWithFailover. That loop calls doConnectOnce, which asks
 * createTransport for a transport, opens it and creates the client; failures are mapped to
 * WPTException codes by handleConnectError and then handleResponseError. A RetryableException
 * leads to another try on the same channel, while codes 2 and 1012 exclude the channel and move to
 * the next one. The fields client, transport, channel and protocol are shared across these steps,
 * and almost every method locks on the instance; the client stays cached until close clears it.
 */
package connection;

import com.amazon.whisperlink.exception.RetryableException;
import com.amazon.whisperlink.exception.WPTException;
import com.amazon.whisperlink.service.AccessLevel;
import com.amazon.whisperlink.service.ConnectionInfo;
import com.amazon.whisperlink.service.Description;
import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.service.DeviceCallback;
import com.amazon.whisperlink.service.Flags;
import com.amazon.whisperlink.service.Route;
import com.amazon.whisperlink.service.Security;
import com.amazon.whisperlink.transport.TransportFeatures$Feature;
import com.amazon.whisperlink.util.Log;
import com.google.firebase.messaging.p_2;

import channels.BridgeTransport;
import channel.ExternalChannel;
import channel.ChannelFeatures;
import app.channel.HttpTransport;
import channels.NativeTransport;
import channels.ObjectCacheTransport;
import channels.SymmetricChannel;
import channel.ChannelRequest;

import app.thrift.service.ClientFactory;
import app.util.CommonUtils;
import platform.PlatformManager;
import app.thrift.protocol.AbstractProtocol;
import registrar.RegistrarClient;
import app.shared.RequestOptions;
import app.shared.TaggedHolder;
import text.StringFormatter;
import transport.Transport;
import wrapper.TransportWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.thrift.TException;
import org.apache.thrift.transport.TTransportException;

public final class ServiceConnection {
    /**
     * Substrings of an exception message that handleConnectError turns into code 2, after counting
     * a metric keyed by the matching string.
     */
    public static final String[] UNREACHABLE_ERRORS = {"ETIMEDOUT", "EHOSTUNREACH", "ECONNREFUSED"};
    public ClientFactory clientFactory;
    /**
     * Cached client; connectWithFailover returns it as is while it is non-null, and close sets it
     * back to null.
     */
    public Object client;
    /**
     * Protocol name passed to doConnectOnce and createTransport; each connectWithFailover call
     * resets it to null, and a 501 response in handleResponseError may replace it with an
     * advertised one.
     */
    public String protocol;
    /**
     * Transport from the latest createTransport call; close closes it and drops it.
     */
    public Transport transport;
    /**
     * Constructor copy of the caller's channel list, null when that list was empty;
     * connectFiltered tries these channels one by one as the preferred channel.
     */
    public ArrayList excludedChannels;
    /**
     * Set by createTransport to the id of the channel actually chosen; used in metric names and as
     * the channel to exclude on fail-over.
     */
    public String channel;
    /**
     * Held as null when the given device is local, so later null checks mean "local".
     */
    public Device device;
    public Description description;
    public String serviceId;
    /**
     * Only the two Device/Description constructors set this to true; the DeviceCallback and
     * no-argument constructors leave it false, so those instances record no metrics.
     */
    public boolean metricsEnabled;

    public ServiceConnection() {
    }

    /**
     * Delegates with no channel list; metricsEnabled is already true after the delegated
     * constructor.
     */
    public ServiceConnection(Device device, Description description, ClientFactory clientFactory) {
        this(device, description, clientFactory, null);
        metricsEnabled = true;
    }

    /**
     * Device and description must be non-null, but clientFactory is not checked here and is only
     * read when a client is built.
     */
    public ServiceConnection(Device device, Description description, ClientFactory clientFactory, ArrayList arrayList) {
        if (device == null) {
            throw new IllegalArgumentException("Input Device is null");
        } else if (description == null) {
            throw new IllegalArgumentException("Input Description is null");
        } else {
            initialize(device, description, clientFactory, arrayList);
            metricsEnabled = true;
        }
    }

    /**
     * Takes the description from deviceCallback.c and the device from deviceCallback.b; a null
     * clientFactory is rejected here, unlike the other constructors.
     */
    public ServiceConnection(DeviceCallback deviceCallback, ClientFactory clientFactory) {
        Description description = deviceCallback.c;
        if (description == null) {
            throw new IllegalArgumentException("Input DeviceCallback has null description");
        } else if (clientFactory == null) {
            throw new IllegalArgumentException("Input TServiceClientFactory<T> is null");
        } else {
            initialize(deviceCallback.b, description, clientFactory, null);
        }
    }

    /**
     * Also called after every failed attempt in connectWithFailover, so the next attempt starts
     * with no transport and no cached client.
     */
    public final synchronized void close() {
        AppUtils.debug("Connection", "calling Connection.close for device() " + AppUtils.describe(device), null);
        if (transport != null) {
            transport.close();
            transport = null;
        }
        client = null;
    }

    /**
     * The int travels down to createTransport, where it becomes the channel request timeout and,
     * when no options are given, also the read timeout; negative values are clamped to 0.
     */
    public final synchronized Object connectAt(int index) throws TException {
        return connectInternal(null, index, null);
    }

    /**
     * With key "FILTERED_CHANNELS" and a non-empty list, each listed channel is tried in order and
     * the first client returned wins; otherwise this is a normal connect that carries the options.
     */
    public final synchronized Object connectFiltered(RequestOptions requestOptions) {
        if ("FILTERED_CHANNELS".equals((String) requestOptions.key)) {
            List list = excludedChannels;
            if (list != null && !list.isEmpty()) {
                Iterator it = excludedChannels.iterator();
                TException lastError = null;
                while (it.hasNext()) {
                    String str = (String) it.next();
                    try {
                        return connectInternal(str, 0, requestOptions);
                    } catch (Exception e) {
                        if (!(e instanceof TException)) {
                            // Any exception that is not a TException ends the scan at once, so the
                            // remaining channels are not tried.
                            throw rethrow(e);
                        }
                        AppUtils.warn("Connection", "Connection with " + str + " fails", null);
                        AppUtils.debug("Connection", "Error:", e);
                        // Only the most recent TException is kept, so after every channel fails
                        // the caller sees the error from the last channel in the list.
                        lastError = (TException) e;
                    }
                }
                if (lastError != null) {
                    throw rethrow(lastError);
                }
                throw rethrow(new TException("Cannot make connection"));
            }
        }
        return connectInternal(null, 0, requestOptions);
    }

    public final synchronized Object connect() {
        return connectInternal(null, 0, null);
    }

    /**
     * The set passed down collects the channels excluded by fail-over during this one call. On a
     * TException failure each of them gets a failure counter, plus one more for the channel last
     * chosen; other exceptions are rethrown without failure metrics.
     */
    public final synchronized Object connectInternal(String channel, int connectionAttempts, RequestOptions options) {
        // New for each call, so channels excluded during one connect are tried again by the next
        // one.
        HashSet<String> hashSet = new HashSet<>();
        try {
            if (metricsEnabled) {
                AppUtils.recordMetric("CONNECTION_ATTEMPTS_" + this.serviceId, Log.LogHandler.Metrics.COUNTER, 1.0d);
            }
            Object result = connectWithFailover(channel, connectionAttempts, options, hashSet);
            if (metricsEnabled) {
                // this.channel at this point is the channel createTransport picked on the
                // successful attempt, not the preferred channel passed in.
                AppUtils.recordMetric("CONNECTION_SUCCESS_" + this.serviceId + "_" + this.channel, Log.LogHandler.Metrics.COUNTER, 1.0d);
            }
            return result;
        } catch (Exception e) {
            if (e instanceof TException && metricsEnabled) {
                if (!hashSet.isEmpty()) {
                    for (String str : hashSet) {
                        AppUtils.recordMetric("CONNECTION_FAILURE_" + this.serviceId + "_" + str, Log.LogHandler.Metrics.COUNTER, 1.0d);
                    }
                }
                AppUtils.recordMetric("CONNECTION_FAILURE_" + this.serviceId + "_" + this.channel, Log.LogHandler.Metrics.COUNTER, 1.0d);
            }
            throw rethrow(e);
        }
    }

    /**
     * Returns the cached client if there is one; otherwise it loops until doConnectOnce succeeds
     * or an exception escapes. Example: two RetryableExceptions on channel A raise attempts to 1
     * and then to 2, and the second becomes a WPTException(-1); a WPTException with code 2 on an
     * automatically chosen channel A instead adds A to the exclusions and starts over with
     * attempts at 0.
     */
    public final synchronized Object connectWithFailover(String preferredChannel, int preferredTAttempts, RequestOptions options, HashSet excludedChannels) {
        if (client != null) {
            return client;
        }
        // A 501 response later in this same call can set a new protocol, and that value survives
        // the retries because it is only reset here.
        protocol = null;
        while (true) {
            // Attempts are counted per channel and start over after a fail-over
            int attempts = 0;
            boolean failedOver = false;
            while (!failedOver) {
                AppUtils.debug("Connection", "Connection Attempt #:" + attempts + ": Excluded transports :" + excludedChannels, null);
                try {
                    try {
                        // The assignment caches the client, so later connect calls return at the
                        // check above without opening anything.
                        return client = doConnectOnce(preferredChannel, protocol, preferredTAttempts, options, excludedChannels);
                    } catch (Exception caught) {
                        if (caught instanceof RetryableException) {
                            RetryableException e = (RetryableException) caught;
                            TTransportException tTransportException = e.b;
                            if (tTransportException != null && metricsEnabled) {
                                // The counter is keyed by the transport exception type, the
                                // service and the current channel.
                                AppUtils.recordMetric(String.format("%s%d_%s_%s", "CLIENT_WPTE_ERROR_CODE_", Integer.valueOf(tTransportException.getType()), serviceId, channel), Log.LogHandler.Metrics.COUNTER, 1.0d);
                            }
                            attempts++;
                            AppUtils.debug("Connection", StringFormatter.buildPrefix(attempts, "Attempts per channel :", ": channel :").append(channel).append(": should Retry :true").toString(), null);
                            // This caps each channel at two retryable attempts; the WPTException
                            // thrown here reaches the outer catch, which closes and rethrows it.
                            if (attempts >= 2) {
                                throw new WPTException(-1, e.b);
                            }
                        } else if (caught instanceof WPTException) {
                            WPTException e2 = (WPTException) caught;
                            if (metricsEnabled) {
                                String message = e2.getMessage();
                                // Messages that mention a socket timeout are counted under 1007
                                // instead of the exception's own code.
                                if (!AppUtils.isNullOrEmpty(message) && message.contains("SocketTimeoutException")) {
                                    AppUtils.recordMetric(String.format("%s%d_%s_%s", "CLIENT_WPTE_ERROR_CODE_", Integer.valueOf(1007), serviceId, channel), Log.LogHandler.Metrics.COUNTER, 1.0d);
                                } else {
                                    AppUtils.recordMetric(String.format("%s%d_%s_%s", "CLIENT_WPTE_ERROR_CODE_", Integer.valueOf(e2.b), serviceId, channel), Log.LogHandler.Metrics.COUNTER, 1.0d);
                                }
                            }
                            AppUtils.warn("Connection", "Exception in connection. Exception code :" + e2.b + " :" + e2.getClass().toString() + " :" + e2.getMessage(), null);
                            // Fail-over happens only when the caller named no channel (a named
                            // channel has no alternative), the code is 2 or 1012, and
                            // createTransport recorded a channel that can be excluded; every other
                            // WPTException is rethrown.
                            if (!AppUtils.isNullOrEmpty(preferredChannel) || ((e2.b != 2 && e2.b != 1012) || channel == null)) {
                                throw e2;
                            }
                            AppUtils.info("Connection", "Excluded transport :" + channel, null);
                            if (metricsEnabled) {
                                AppUtils.recordMetric("CONNECTION_FAIL_OVER_" + serviceId + "_" + channel, Log.LogHandler.Metrics.COUNTER, 1.0d);
                            }
                            // createTransport skips channels in this set when it picks among
                            // connected channels, so the next pass chooses a different channel or
                            // finds none.
                            excludedChannels.add(channel);
                            failedOver = true;
                        } else {
                            throw caught;
                        }
                    }
                } catch (Throwable e) {
                    // Any exception leaving an attempt releases the transport and cached client
                    // before it propagates.
                    close();
                    throw rethrow(e);
                }
                // Reached after a retryable failure or a fail-over; closing here makes the next
                // doConnectOnce build a new transport.
                close();
            }
        }
    }

    /**
     * Builds the request, gets a transport from createTransport and either takes a cached client
     * or opens the transport and builds a client over it. On any exception the timer is dropped,
     * then handleConnectError and handleResponseError may each throw a mapped exception.
     * handleResponseError throws on every path for an HttpTransport, so the generic -1 error below
     * is reached only for other transport types.
     */
    public final Object doConnectOnce(String channel, String str, int connectionAttempts, RequestOptions options, HashSet excludedChannels) throws WPTException {
        synchronized (this) {
            AbstractProtocol abstractProtocol = null;
            AppUtils.debug("Connection", "doConnectOnce, device=" + AppUtils.describe(device) + ", service=" + description + ", protocol=" + str + ", channel=" + channel + "; excluded=" + excludedChannels, null);
            try {
                p_2 connectRequest = buildConnectRequest(channel, options);
                int requestMode;
                // Mode 0 is applied to an HttpTransport only when options were given; -1 leaves
                // the transport's own mode unchanged.
                if (options != null) {
                    requestMode = 0;
                } else {
                    requestMode = -1;
                }
                transport = createTransport(connectRequest, str, connectionAttempts, excludedChannels);
                if (transport == null) {
                    // No transport for the service; handleConnectError rethrows code 1 wrapped in
                    // a new WPTException with the same code.
                    throw new WPTException(1);
                }
                if (requestMode != -1 && (transport instanceof HttpTransport)) {
                    ((HttpTransport) transport).requestMode = requestMode;
                }
                // For an object-cache transport the client comes from the shared cache and the
                // transport is never opened; a cache miss leaves client null, so the open path
                // below runs.
                client = resolveCacheClient();
                if (client == null) {
                    if (metricsEnabled) {
                        // The setup timer started here is stopped below on success and removed in
                        // the catch, so a failed attempt leaves no running timer.
                        AppUtils.recordMetric("CONNECTION_SETUP_TIME_" + serviceId + "_" + this.channel, Log.LogHandler.Metrics.START_TIMER, 0.0d);
                    }
                    transport.open();
                    if (transport instanceof HttpTransport) {
                        HttpTransport httpTransport = (HttpTransport) transport;
                        ClientFactory clientFactoryCopy;
                        synchronized (this) {
                            clientFactoryCopy = clientFactory;
                        }
                        // The protocol is built once per HttpTransport: a null or "bp" protocol
                        // name gets a TransportWrapper with mode 0, and any other name goes to
                        // createProtocolWrapper.
                        if (httpTransport.protocol == null) {
                            String protocolName = httpTransport.protocolName;
                            if (protocolName == null || "bp".equals(protocolName)) {
                                httpTransport.protocol = new TransportWrapper(httpTransport, 0);
                            } else {
                                httpTransport.protocol = AppUtils.createProtocolWrapper(httpTransport, httpTransport.protocolName);
                            }
                        }
                        client = clientFactoryCopy.createClient(httpTransport.protocol);
                        // When the HTTP transport carries an inner transport, a protocol is also
                        // wrapped around it by the same naming rule and passed to the client
                        // factory.
                        Transport httpTransportNative = httpTransport.innerTransport;
                        if (httpTransportNative != null) {
                            String innerProtocolName = httpTransport.protocolName;
                            if (innerProtocolName == null || "bp".equals(innerProtocolName)) {
                                abstractProtocol = new TransportWrapper(httpTransportNative, 0);
                            } else {
                                abstractProtocol = AppUtils.createProtocolWrapper(httpTransportNative, httpTransport.protocolName);
                            }
                        }
                        if (abstractProtocol != null) {
                            synchronized (this) {
                                clientFactoryCopy = clientFactory;
                            }
                            clientFactoryCopy.createClient(abstractProtocol);
                        }
                    } else {
                        ClientFactory clientFactoryCopy;
                        synchronized (this) {
                            clientFactoryCopy = clientFactory;
                        }
                        Transport sgit = transport;
                        // Native and other non-HTTP transports get a plain TransportWrapper with
                        // mode 0, without any protocol-name choice.
                        client = clientFactoryCopy.createClient(new TransportWrapper(sgit, 0));
                    }
                    if (metricsEnabled) {
                        AppUtils.recordMetric("CONNECTION_SETUP_TIME_" + serviceId + "_" + this.channel, Log.LogHandler.Metrics.STOP_TIMER, 0.0d);
                    }
                }
            } catch (Exception e) {
                AppUtils.debug("Connection", "Exception in connection:" + e.getMessage(), e);
                if (metricsEnabled) {
                    AppUtils.recordMetric("CONNECTION_SETUP_TIME_" + serviceId + "_" + this.channel, Log.LogHandler.Metrics.REMOVE_TIMER, 0.0d);
                }
                // Connection-level mapping runs first, so unreachable and transport-type codes win
                // over an HTTP status read from the response.
                handleConnectError(e);
                handleResponseError(transport, str, e);
                throw new WPTException(-1, "Unknown error: " + e.getClass().toString() + ":" + e.getMessage());
            }
            if (client != null) {
                return client;
            }
            throw new WPTException(-1, "Connection client is null");
        }
    }

    /**
     * Does not connect; it returns null before a successful connect and after close.
     * createTransport uses it on the registrar connection it has just opened.
     */
    public final synchronized Object getClient() {
        return client;
    }

    /**
     * For an ObjectCacheTransport it looks up the static cache by the transport's key and stores
     * the hit, or null, in client; for any other transport it returns client unchanged. It has no
     * lock of its own and is called under doConnectOnce's lock.
     */
    public final Object resolveCacheClient() {
        if (transport instanceof ObjectCacheTransport) {
            AppUtils.debug("Connection", "Returning a cache transport for " + description.b, null);
            String str = ((ObjectCacheTransport) transport).key;
            client = ObjectCacheTransport.cache.get(str);
            if (client == null) {
                AppUtils.warn("Connection", "Unable to get client for TWpObjectCacheTransport: " + ((ObjectCacheTransport) transport).key, null);
                if (metricsEnabled) {
                    AppUtils.recordMetric(com.google.android.gms.ads.internal.client.a_2.g("CLIENT_TWPOCTRANSPORT_ERROR_", this.serviceId, "_", this.channel), Log.LogHandler.Metrics.COUNTER, 1.0d);
                }
            }
        }
        return client;
    }

    /**
     * For a local description the options are left out of the request, so createTransport treats
     * the call as having none: the read timeout comes from the index and no route override is
     * applied.
     */
    public final synchronized p_2 buildConnectRequest(String channel, RequestOptions options) {
        return new p_2(device, description, channel, AppUtils.isLocalDescription(description) ? null : options);
    }

    /**
     * Resolves the target device (through the registrar for remote devices), then picks one of
     * three paths: a bridge transport, an external channel for a remote device, or an internal
     * transport for a local one. Results other than native or object-cache transports are wrapped
     * in an HttpTransport. It sets this.channel as a side effect and returns null when nothing
     * fits.
     */
    public final Transport createTransport(p_2 request, String protocol, int index, HashSet excludedChannels) {
        Device device = (Device) request.d;
        String channel = (String) request.c;
        RequestOptions options = (RequestOptions) request.g;
        ServiceConnection registrarConnection = null;
        ConnectionInfo connectionInfo;
        // A separate ServiceConnection to the registrar is opened for the lookup and always closed
        // in the finally block, even when the lookup fails.
        if (device != null && !AppUtils.isLocalDevice(device)) {
            try {
                registrarConnection = AppUtils.openRegistrarConnection();
                connectionInfo = ((RegistrarClient) registrarConnection.getClient()).getConnectionInfo(device.c);
            } catch (Exception e) {
                if (!(e instanceof TException)) {
                    throw rethrow(e);
                }
                // On a TException the method carries on with the caller's device and a default
                // local device instead of failing the connect.
                AppUtils.error("TTransportManager", "Exception when trying to get ConnectionInfo from Registrar. Using the default device passed in. Exception :" + e.getMessage(), null);
                connectionInfo = new ConnectionInfo();
                connectionInfo.c = AppUtils.createDefaultDevice();
                connectionInfo.b = device;
            } finally {
                if (registrarConnection != null) {
                    registrarConnection.close();
                }
            }
            Device registrarDevice = connectionInfo.b;
            // The registrar's device is used only if b() is nonzero and either no channel was
            // asked for or its g has an entry for that channel; otherwise the caller's device is
            // stored back, so later code reads connectionInfo.b in both cases.
            if (registrarDevice != null && registrarDevice.b() != 0 && (AppUtils.isNullOrEmpty(channel) || registrarDevice.g.containsKey(channel))) {
                device = registrarDevice;
            } else {
                connectionInfo.b = device;
            }
            if (options != null) {
                Route route = (Route) options.route;
                if (route != null) {
                    // A route from the options is put under the requested channel on the device
                    // that will be used, so it takes precedence over what the registrar returned.
                    connectionInfo.b.g.put(channel, route);
                }
            }
        } else {
            connectionInfo = new ConnectionInfo();
            // For a local or null device, b and c hold the same default device object.
            connectionInfo.b = connectionInfo.c = AppUtils.createDefaultDevice();
        }
        Description description = (Description) request.f;
        TaggedHolder objectCacheTransport;
        // A bridge service gets its internal transport wrapped in a BridgeTransport with the
        // resolved device, and no HttpTransport wrapping; a null holder yields a null transport
        // and channel, which doConnectOnce turns into code 1.
        if (AppUtils.matchesFlags(description.g, Flags.f) && AppUtils.matchesFlags(description.d, AccessLevel.f)) {
            AppUtils.debug("TTransportManager", "Get transport for bridge service " + description.b, null);
            TaggedHolder internalTransport = CommonUtils.getInternalTransport(description, null, index, excludedChannels);
            if (internalTransport != null) {
                BridgeTransport bridgeTransport = new BridgeTransport((Transport) internalTransport.primary, device, false);
                objectCacheTransport = new TaggedHolder(bridgeTransport, (String) internalTransport.secondary, null);
            } else {
                objectCacheTransport = new TaggedHolder(null, null, null);
            }
        } else {
            int readTimeout;
            // The read timeout follows the index only when no options were given; with options it
            // is 0.
            if (options == null) {
                readTimeout = index;
            } else {
                readTimeout = 0;
            }
            Device remoteDevice = connectionInfo.b;
            boolean secure;
            TaggedHolder transportHolder;
            String associatedChannelId;
            if (remoteDevice != null && !AppUtils.isLocalDevice(remoteDevice)) {
                AppUtils.debug("TTransportManager", "Get transport for remote device " + androidx.fragment.app.a_2.k(new StringBuilder(), description.b, "; channel:", channel), null);
                // The secure choice depends only on the description's security flag and decides
                // which channel factory method is used below.
                secure = AppUtils.matchesFlags(description.f, Security.d);
                if (remoteDevice.b() == 0) {
                    AppUtils.error("TTransportManager", "Unable to get external transport, device or routes is null, channel=" + channel, null);
                    transportHolder = null;
                } else {
                    ExternalChannel externalChannel;
                    // A named channel is used only if the device's g has an entry for it; it is
                    // not checked against the exclusions or for being connected.
                    if (!AppUtils.isNullOrEmpty(channel)) {
                        if (!AppUtils.isNullOrEmpty(channel) && remoteDevice.b() != 0 && remoteDevice.g.containsKey(channel)) {
                            AppUtils.debug("TTransportManager", "Getting external transport for channel:" + channel, null);
                            externalChannel = PlatformManager.getInstance().getExternalChannel(channel);
                        } else {
                            externalChannel = null;
                        }
                    } else {
                        // Without a named channel, every connected channel that is not excluded
                        // and has a route in g is collected; the TreeSet's ordering makes the
                        // first element, the one picked, independent of the map's iteration order.
                        TreeSet connectedChannels = new TreeSet();
                        if (remoteDevice.b() != 0) {
                            for (String next : (Set<String>) remoteDevice.g.keySet()) {
                                ExternalChannel connected = PlatformManager.getInstance().getExternalChannel(next);
                                AppUtils.debug("TTransportManager", StringFormatter.buildMessage("Getting external transport for channel:", next, ": Channel connected? :").append(connected == null ? false : connected.isConnected()).append(": ext channel :").append(connected).toString(), null);
                                if (connected != null && connected.isConnected() && !excludedChannels.contains(connected.getId()) && remoteDevice.g.get(connected.getId()) != null) {
                                    connectedChannels.add(connected);
                                }
                            }
                        }
                        Iterator it = connectedChannels.iterator();
                        if (it.hasNext()) {
                            externalChannel = (ExternalChannel) it.next();
                        } else {
                            externalChannel = null;
                        }
                    }
                    if (externalChannel == null) {
                        AppUtils.error("TTransportManager", "Unable to get external transport, channel factory is null, channel=" + channel, null);
                        transportHolder = null;
                    } else {
                        // The route is looked up again by the chosen channel's id, so a channel
                        // without a route entry yields no transport.
                        Route route = (Route) remoteDevice.g.get(externalChannel.getId());
                        if (route != null) {
                            Transport createTransport;
                            if (secure) {
                                ChannelRequest transportRequest = new ChannelRequest();
                                transportRequest.route = route;
                                // Negative values are clamped to 0: an index of -1 with no options
                                // gives timeout 0 and read timeout 0.
                                transportRequest.timeout = index < 0 ? 0 : index;
                                transportRequest.readTimeout = readTimeout < 0 ? 0 : readTimeout;
                                // The request is copied through ChannelRequest's copy constructor;
                                // the secure and plain paths differ only in the factory method
                                // they call.
                                createTransport = externalChannel.createSecureTransport(new ChannelRequest(transportRequest));
                            } else {
                                ChannelRequest transportRequest = new ChannelRequest();
                                transportRequest.route = route;
                                transportRequest.timeout = index < 0 ? 0 : index;
                                transportRequest.readTimeout = readTimeout < 0 ? 0 : readTimeout;
                                createTransport = externalChannel.createTransport(new ChannelRequest(transportRequest));
                            }
                            transportHolder = new TaggedHolder(createTransport, externalChannel.getId(), null);
                        } else {
                            AppUtils.error("TTransportManager", "Unable to get external transport, route info null, channel=" + channel, null);
                            transportHolder = null;
                        }
                    }
                }
                if (transportHolder != null) {
                    if (options != null && Boolean.TRUE.equals(null)) {
                        HashMap requiredFeatures = new HashMap();
                        TreeSet associatedChannels = new TreeSet();
                        Iterator iterator = PlatformManager.getInstance().consumers.values().iterator();
                        while (iterator.hasNext()) {
                            ExternalChannel candidate = (ExternalChannel) iterator.next();
                            AppUtils.info("TTransportManager", "Looking at channel :".concat(candidate != null ? candidate.getId() : "No id"), null);
                            if (candidate != null && candidate.getFeatures() != null) {
                                ChannelFeatures features = candidate.getFeatures();
                                // A candidate is kept only if every required feature exists in its
                                // features: for ordinal 0 the value must be an Integer at least
                                // the required one, for ordinals 1 and 2 a Boolean equal to it; an
                                // empty requirement map adds no candidate.
                                if (requiredFeatures.size() != 0) {
                                    Iterator entries = requiredFeatures.entrySet().iterator();
                                    while (true) {
                                        if (!entries.hasNext()) {
                                            associatedChannels.add(candidate);
                                            break;
                                        }
                                        Map.Entry entry = (Map.Entry) entries.next();
                                        Object value = features.features.get(entry.getKey());
                                        if (value == null) {
                                            break;
                                        }
                                        int ordinal = ((TransportFeatures$Feature) entry.getKey()).ordinal();
                                        if (ordinal != 0) {
                                            if ((ordinal == 1 || ordinal == 2) && (!(value instanceof Boolean)
                                                    || ((Boolean) value).booleanValue()
                                                    != ((Boolean) entry.getValue()).booleanValue())) {
                                                break;
                                            }
                                        } else if (!(value instanceof Integer) || ((Integer) value).intValue()
                                                < ((Integer) entry.getValue()).intValue()) {
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        AppUtils.debug("TTransportManager", "Associated channels size=" + associatedChannels.size(), null);
                        ExternalChannel associated;
                        if (associatedChannels.size() > 0) {
                            // The first associated channel in TreeSet order supplies the id passed
                            // to the HttpTransport.
                            associated = (ExternalChannel) associatedChannels.iterator().next();
                        } else {
                            associated = null;
                        }
                        AppUtils.debug("TTransportManager", "AssociatedFactory obtained :" + associated, null);
                        if (associated != null) {
                            associatedChannelId = associated.getId();
                        } else {
                            associatedChannelId = null;
                        }
                        AppUtils.debug("TTransportManager", "Associated Id obtained :" + associatedChannelId, null);
                    } else {
                        associatedChannelId = null;
                    }
                } else {
                    associatedChannelId = null;
                }
            } else {
                AppUtils.debug("TTransportManager", "Get transport for local device " + description.b, null);
                // Local devices get an internal transport from CommonUtils, which applies the
                // requested channel, the index and the exclusions itself; secure stays false.
                transportHolder = CommonUtils.getInternalTransport(description, channel, index, excludedChannels);
                associatedChannelId = null;
                secure = false;
            }
            if (transportHolder == null) {
                // With no transport the requested channel is still recorded, so a later fail-over
                // can exclude it.
                objectCacheTransport = new TaggedHolder(null, channel, null);
            } else {
                PlatformManager platformManager = PlatformManager.getInstance();
                String channelId = (String) transportHolder.secondary;
                ExternalChannel holderChannel = platformManager.getExternalChannel(channelId);
                Device localDevice = connectionInfo.c;
                // A route description is produced only when the channel factory exists and the
                // local device's g has an entry for that channel id.
                String channelMetricDescription = holderChannel != null && localDevice != null && localDevice.b() > 0 && localDevice.g.containsKey(channelId)
                        ? holderChannel.describeRoute((Route) localDevice.g.get(channelId)) : null;
                Transport internalTransport2 = (Transport) transportHolder.primary;
                // Native and object-cache transports are returned without the HTTP layer; every
                // other transport is wrapped with the channel ids, both devices, the protocol,
                // connectionInfo d and f, the route description and the local device key.
                if (!(internalTransport2 instanceof NativeTransport) && !(internalTransport2 instanceof ObjectCacheTransport)) {
                    if (PlatformManager.getInstance().hasFeature(SymmetricChannel.class) && secure) {
                        if (PlatformManager.getInstance().getFeature(SymmetricChannel.class) == null) {
                            String accountHint = localDevice.h;
                            AppUtils.deviceKey(localDevice);
                            throw null;
                        }
                        throw new ClassCastException();
                    }
                    Object lock = HttpTransport.LOCK;
                    HttpTransport httpTransport = new HttpTransport(internalTransport2, associatedChannelId, description, localDevice, remoteDevice, true, (String) transportHolder.secondary, protocol, false, connectionInfo.d, connectionInfo.f, channelMetricDescription, localDevice.h, AppUtils.deviceKey(localDevice));
                    if (options != null && Boolean.TRUE.equals(null)) {
                        httpTransport.symmetric = true;
                    }
                    internalTransport2 = httpTransport;
                }
                objectCacheTransport = new TaggedHolder(internalTransport2, channelId, null);
            }
        }
        // Recording the chosen channel here is what lets connectInternal's metrics and
        // connectWithFailover's exclusion refer to the channel actually used.
        this.channel = (String) objectCacheTransport.secondary;
        return (Transport) objectCacheTransport.primary;
    }

    /**
     * Clears any previous client and transport, stores a local device as null, and copies the
     * channel list so later changes by the caller have no effect; an empty list is stored as null.
     * serviceId is the app package name for a local description and description.b otherwise.
     */
    public final void initialize(Device device, Description description, ClientFactory clientFactory, ArrayList arrayList) {
        client = null;
        transport = null;
        this.clientFactory = clientFactory;
        this.device = device == null || AppUtils.isLocalDevice(device) ? null : device;
        this.description = description;
        this.excludedChannels = (arrayList == null || arrayList.isEmpty()) ? null : new ArrayList(arrayList);
        this.serviceId = AppUtils.isLocalDescription(description) ? PlatformManager.getInstance().getAppPackageName() : description.b;
    }

    /**
     * Maps a connect failure by fixed precedence: code 1 stays code 1, an unreachable errno string
     * in the message gives 2, a TTransportException gives 1006 or 1011 for a local device and 1012
     * (types 1 and 3 only) for a remote one. Anything else returns normally, leaving
     * handleResponseError to decide.
     */
    public final void handleConnectError(Exception e) throws WPTException {
        if (e instanceof WPTException) {
            if (((WPTException) e).b == 1) {
                AppUtils.warn("Connection", "No route to service :" + this.description + ": on device :" + AppUtils.describeDevice(this.device), null);
                throw new WPTException(1, e);
            }
        }
        String message = e.getMessage();
        if (message != null) {
            // The errno check comes before the local-device check, so a message with
            // "ECONNREFUSED" gives code 2 even for a local service.
            for (String str : UNREACHABLE_ERRORS) {
                if (message.contains(str)) {
                    AppUtils.warn("Connection", "Could not reach service." + this.description + "On device :" + AppUtils.describeDevice(this.device) + ". Error code :" + str, null);
                    AppUtils.debug("Connection", "Message :" + message, null);
                    if (metricsEnabled) {
                        AppUtils.recordMetric(StringFormatter.buildMetricKey("CLIENT_WPTE_ERROR_CODE_", str, "_", this.serviceId, "_").append(this.channel).toString(), Log.LogHandler.Metrics.COUNTER, 1.0d);
                    }
                    AppUtils.debug("Connection", "Return ERROR_DEVICE_UNREACHABLE", null);
                    throw new WPTException(2, e);
                }
            }
        }
        if ((this.device == null || AppUtils.isLocalDevice(this.device)) && (e instanceof TTransportException)) {
            String message2 = e.getMessage();
            if (AppUtils.isLocalDescription(this.description) && ((this.device == null || AppUtils.isLocalDevice(this.device)) && message2 != null && message2.contains("Connection refused"))) {
                // 1006 requires a local description, a local device and "Connection refused" in
                // the message; any other local transport failure is 1011.
                throw new WPTException(1006, e);
            }
            throw new WPTException(1011, e);
        } else if (this.device != null && !AppUtils.isLocalDevice(this.device) && (e instanceof TTransportException)) {
            int i = ((TTransportException) e).getType();
            if (i == 1 || i == 3) {
                // 1012 is one of the two codes on which connectWithFailover excludes the channel
                // and fails over.
                throw new WPTException(1012, e);
            }
        }
    }

    /**
     * Acts only on an HttpTransport: it reads the response to get a status code, and without one
     * it rethrows the original error (as -1 when it is not a WPTException or has code 0). With a
     * status it builds the matching exception and wraps it in a RetryableException when 401, 501
     * or 505 handling allows a retry; other transport types return normally.
     */
    public final void handleResponseError(Transport transport, String str, Exception e) {
        int i = -1;
        if (transport instanceof HttpTransport) {
            HttpTransport httpTransport = (HttpTransport) transport;
            try {
                httpTransport.readResponse();
                i = httpTransport.responseCode;
                AppUtils.debug("Connection", "Error code obtained from response :" + i, null);
            } catch (Exception e2) {
                // Anything other than a TTransportException while reading the response escapes at
                // once, bypassing the status mapping.
                if (!(e2 instanceof TTransportException)) {
                    throw rethrow(e2);
                }
                AppUtils.warn("Connection", "ErrorType: " + ((TTransportException) e2).getType() + " " + e2, null);
            }
            if (i == -1) {
                AppUtils.error("Connection", "Could not get response code for connection failure to :" + this.description + ": on device :" + AppUtils.describeDevice(this.device), null);
            }
            if (i == -1) {
                if (!(e instanceof WPTException)) {
                    throw rethrow(new WPTException(-1, e));
                } else if (((WPTException) e).b == 0) {
                    throw rethrow(new WPTException(-1, e));
                } else {
                    throw rethrow(e);
                }
            }
            boolean z = true;
            WPTException createException = HttpTransport.createException(i);
            synchronized (this) {
                // For a 401 with a known device and no symmetric feature, the retry flag stays
                // set; with no device there is no retry.
                if (i == 401) {
                    AppUtils.info("Connection", "Unable to authenticate with other device, clearing tokens and retrying (once).", null);
                    if (this.device != null) {
                        if (PlatformManager.getInstance().hasFeature(SymmetricChannel.class)) {
                            if (PlatformManager.getInstance().getFeature(SymmetricChannel.class) == null) {
                                throw null;
                            }
                            throw new ClassCastException();
                        }
                    } else {
                        z = false;
                    }
                } else if (i == 501) {
                    String str2 = null;
                    HashMap hashMap = httpTransport.responseHeaders;
                    if (hashMap != null) {
                        str2 = (String) hashMap.get("x-amzn-avail-prots");
                    }
                    AppUtils.info("Connection", "supported headers :" + str2, null);
                    // First advertised protocol that is supported and differs from the current one
                    String findProtocol = null;
                    if (!AppUtils.isNullOrEmpty(str2)) {
                        for (String candidate : str2.split(",")) {
                            String trimmed = candidate.trim();
                            if (AppUtils.isSupportedProtocol(trimmed) && !trimmed.equals(this.protocol)) {
                                findProtocol = trimmed;
                                break;
                            }
                        }
                    }
                    if (!AppUtils.isNullOrEmpty(findProtocol)) {
                        AppUtils.info("Connection", "Specified protocol " + str + " is not supported, attempting connection again with new protocol: " + findProtocol, null);
                        this.protocol = findProtocol;
                    } else {
                        z = false;
                    }
                } else {
                    // A 505 status is retried only for a remote device and only when
                    // SymmetricDiscovery reports success for that device and the current channel.
                    if (i == 505 && this.device != null) {
                        AppUtils.info("Connection", "Service requires symmetric discovery but the local device is unknown on destination device", null);
                        Device deviceCopy = this.device;
                        String channelCopy;
                        synchronized (this) {
                            channelCopy = this.channel;
                        }
                        if (!SymmetricDiscovery.requestDiscovery(deviceCopy, channelCopy)) {
                            z = false;
                        }
                    } else {
                        z = false;
                    }
                    // Logged for every status other than 401 and 501, including a 505 that did
                    // lead to a retry.
                    AppUtils.debug("Connection", "Error code is not recognized, code=" + i, null);
                }
            }
            AppUtils.debug("Connection", "Error code obtained from response=" + i + ", performRetry=" + z, null);
            if (z) {
                // connectWithFailover counts this as one of at most two retryable attempts on the
                // current channel.
                throw rethrow(new RetryableException(createException));
            }
            throw rethrow(createException);
        }
    }

    // Lets checked exceptions pass through methods that do not declare them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the exception is thrown as it is; the
        // RuntimeException return type only lets callers write "throw rethrow(e)" so the compiler
        // sees the path end.
        throw (T) thrown;
    }
}
