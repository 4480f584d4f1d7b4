package network;

import android.content.Context;

import attributes.ChannelAttributes;

import channel.ChannelFeatures;
import channel.ChannelRequest;
import channel.ExternalChannel;

import com.amazon.whisperlink.service.Route;
import com.amazon.whisperlink.transport.TransportFeatures$Feature;

import connection.AppUtils;
import connection.ChannelListener;

import scan.ScanCallback;

import transport.AbstractTransport;
import transport.Transport;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;

import org.apache.thrift.transport.TTransportException;

/**
 * The "inet" channel: Thrift over TCP to a route's address and port.
 */
public final class NetworkScanner implements ExternalChannel {
    public final Context context;
    public final ScanCallback callback;
    public ChannelListener listener;
    // The port routes from this scanner carry (Route.e), read under lock by the route lookup (MultiTaskCallable kind 1).
    public final Object lock = new Object();
    public int routeData;

    public NetworkScanner(Context context, ScanCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public Transport createTransport(ChannelRequest request) {
        final Route route = request.route;
        if (route == null) {
            return null;
        }
        // Prefers route.c and falls back to route.d, the same choice toChannelId makes, so the id
        // and the dialled host agree.
        final String host = !AppUtils.isEmpty(route.c) ? route.c : route.d;
        // With neither host set there is nothing to dial, so the caller gets null instead of a
        // transport.
        if (AppUtils.isEmpty(host)) {
            return null;
        }
        // Read now so the later open uses this request's timeout in milliseconds for both the
        // connect and each blocking read.
        final int timeout = request.timeout;
        return new AbstractTransport() {
            Socket socket;

            @Override
            public void open() throws TTransportException {
                try {
                    // An unconnected Socket is made first so connect can take the timeout; the
                    // host-and-port constructor would connect with none.
                    socket = new Socket();
                    socket.connect(new InetSocketAddress(host, route.g), timeout);
                    // Reads that wait longer than timeout throw instead of hanging; with timeout
                    // 5000 a silent peer fails after 5 seconds, while 0 would wait forever.
                    socket.setSoTimeout(timeout);
                    inputStream = socket.getInputStream();
                    outputStream = socket.getOutputStream();
                } catch (IOException e) {
                    // Connect and stream failures surface as NOT_OPEN, the Thrift code for a
                    // transport that could not be opened.
                    throw new TTransportException(TTransportException.NOT_OPEN, "Could not connect to " + host, e);
                }
            }

            @Override
            public void close() {
                super.close();
                try {
                    // socket is still null if open never ran.
                    if (socket != null) {
                        socket.close();
                    }
                } catch (IOException e) {
                    AppUtils.warn("NetworkScanner", "Error closing socket", e);
                }
            }
        };
    }

    @Override
    public ChannelFeatures getFeatures() {
        ChannelFeatures features = new ChannelFeatures();
        features.features.put(TransportFeatures$Feature.PRIORITY, 10);
        features.features.put(TransportFeatures$Feature.DATA_CHANNEL, Boolean.TRUE);
        features.features.put(TransportFeatures$Feature.DATA_CHANNEL_RELIABILITY, Boolean.TRUE);
        return features;
    }

    @Override
    public ChannelAttributes getChannelAttributes() {
        return null;
    }

    @Override
    public void setListener(ChannelListener listener) {
        this.listener = listener;
    }

    @Override
    public String getScheme() {
        return "inet";
    }

    /** Parses "tcp://host:port". */
    @Override
    public Route getRoute(String connectionInfo) throws TTransportException {
        if (AppUtils.isEmpty(connectionInfo)) {
            return null;
        }
        URI uri = URI.create(connectionInfo);
        if (uri.getHost() == null) {
            throw new TTransportException("No host in " + connectionInfo);
        }
        Route route = new Route();
        route.d = uri.getHost();
        route.e(uri.getPort());
        return route;
    }

    @Override
    public String toChannelId(Route route) {
        return route == null ? null : "tcp://" + (AppUtils.isEmpty(route.c) ? route.d : route.c) + ":" + route.g;
    }

    @Override
    public Route getDefaultRoute() {
        return null;
    }

    @Override
    public ChannelAttributes getTransportAttributes() {
        return null;
    }

    @Override
    public String getConnectionInfo(Transport transport) throws TTransportException {
        throw new TTransportException("Connection info is only given for server transports");
    }

    @Override
    public Transport getTransport(ChannelRequest request) {
        return createTransport(request);
    }

    @Override
    public String getChannelId(ChannelAttributes attributes, boolean secure) {
        return null;
    }

    @Override
    public boolean isSecure() {
        return false;
    }

    @Override
    public int compareTo(Object other) {
        // Small priorities keep the subtraction from overflowing; other must be a ChannelFactory
        // or the cast throws ClassCastException.
        return getFeatures().getPriority() - ((channel.ChannelFactory) other).getFeatures().getPriority();
    }

    @Override
    public boolean isAsync() {
        return false;
    }

    @Override
    public void start() {
        AppUtils.info("NetworkScanner", "inet channel started", null);
    }

    @Override
    public void stop() {
        AppUtils.info("NetworkScanner", "inet channel stopped", null);
    }

    @Override
    public Route routeOf(Transport transport, String channel) {
        return null;
    }
}
