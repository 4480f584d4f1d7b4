/*
 * Supplies UDP transports under the "udp" scheme. createTransport returns a TUdpClient for a
 * request with a route, or a TUdpServerSocket when it has none, and getTransport delegates to it.
 * getRoute turns a udp URI into a route by looking up the URI's host as a discovered device.
 * getConnectionInfo goes the other way, describing a server socket's local address and port as a
 * udp URI. Several other broker methods return null, do nothing or only log.
 */
package transport.udp;

import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.service.Route;
import com.amazon.whisperlink.transport.TransportFeatures$Feature;

import attributes.ChannelAttributes;

import connection.AppUtils;
import connection.ChannelListener;

import transport.Transport;

import channel.ChannelFactory;
import channel.ChannelFeatures;
import channel.ChannelRequest;
import channel.ExternalChannel;

import text.StringFormatter;

import java.net.URI;
import java.net.URISyntaxException;

import org.apache.thrift.transport.TTransportException;

/**
 * This implements {@link ExternalChannel transport broker } interface and
 * acts as a factory to create thrift transports over UDP.
 *
 */

public final class TUdpTransportFactory implements ExternalChannel {

    public TUdpTransportFactory() {
    }

    /**
     * Creates a UDP client for the route of the given request, or a UDP
     * server socket when the request has no route.
     */
    @Override
    public Transport createTransport(ChannelRequest request) {
        Route route = request.route;
        // With no route, a server socket is returned unopened; it gets a socket only when open is
        // called.
        if (route == null) {
            return new TUdpServerSocket();
        } else {
            String host = route.c;
            String ip = route.d;
            // route.c is tried before route.d, and when both are null or empty no transport is
            // made. E.g. an empty c with a set d gives a client for d. Both branches pass route.g
            // as the second constructor argument.
            if (AppUtils.isNullOrEmpty(host) && AppUtils.isNullOrEmpty(ip)) {
                return null;
            }

            if (!AppUtils.isNullOrEmpty(host)) {
                return new TUdpClient(host, route.g);
            } else if (!AppUtils.isNullOrEmpty(ip)) {
                return new TUdpClient(ip, route.g);
            } else {
                return null;
            }
        }
    }

    @Override
    public ChannelFeatures getFeatures() {
        ChannelFeatures feat = new ChannelFeatures();

        // Marks the channel as a data channel without delivery reliability, in line with UDP's
        // lack of delivery guarantees.
        feat.features.put(TransportFeatures$Feature.DATA_CHANNEL, Boolean.TRUE);
        feat.features.put(TransportFeatures$Feature.DATA_CHANNEL_RELIABILITY, Boolean.FALSE);
        return feat;
    }

    /**
     * Not supported yet
     */
    @Override
    public ChannelAttributes getChannelAttributes() {
        return null;
    }

    /**
     * Not supported yet
     */
    @Override
    public void setListener(ChannelListener newListener) {

    }

    /**
     * Gets the scheme supported by this factory
     */
    @Override
    public String getScheme() {
        return "udp";
    }

    @Override
    public Route getRoute(String connectionInfo) throws TTransportException {
        // Null or empty input yields null rather than an exception.
        if (AppUtils.isNullOrEmpty(connectionInfo)) {
            return null;
        }
        // URI.create reports malformed text with an unchecked IllegalArgumentException.
        URI uri = URI.create(connectionInfo);
        // Only the scheme from getScheme is accepted; e.g. an id with scheme tcp is rejected with
        // TTransportException.
        if (!getScheme().equals(uri.getScheme())) {
            throw new TTransportException("Communication channel id :" +
                    uri.getScheme() + " is not supported by " + this);
        }
        String host = uri.getHost();
        Route route = null;
        Device discoveredDevice = AppUtils.findDevice(host);

        if (discoveredDevice != null) {
            // Only a device whose g holds an "inet" key yields a route. The route built from that
            // entry then gets the URI's port through e and -1 through d.
            if (discoveredDevice.g != null
                    && discoveredDevice.g.containsKey("inet")) {
                Route rt = (Route) discoveredDevice.g.get("inet");
                route = new Route(rt);
                route.e(uri.getPort());
                route.d(-1);
            }
        }

        // An unknown host, or a device without that entry, ends in TTransportException, so a
        // non-empty connection string never returns null.
        if (route != null) {
            return route;
        } else {
            throw new TTransportException(StringFormatter.concat("Device :", host, " is not reacheable"));
        }
    }

    @Override
    public String toChannelId(Route route) {
        return null;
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
        // Only a server socket has a local listening port to describe; any other transport,
        // TUdpClient included, is rejected.
        if (!(transport instanceof TUdpServerSocket)) {
            throw new TTransportException("Unsupported class as param");
        }
        String connectionInfo = null;
        try {
            int port = ((TUdpServerSocket) transport).socket.getLocalPort();
            if (port != -1) {
                connectionInfo = new URI(getScheme(), null, AppUtils.getLocalAddress(), port,
                        null, null, null).toString();
            } else {
                throw new TTransportException("Transport doesn't contain a valid port");
            }
        } catch (URISyntaxException e) {
            throw new TTransportException("Could not create a String connection info", e);
        }
        return connectionInfo;
    }

    @Override
    public Transport getTransport(ChannelRequest request) {
        return createTransport(request);
    }

    @Override
    public String getChannelId(ChannelAttributes arg0, boolean arg1) {
        throw new UnsupportedOperationException("Operation not yet implemented");

    }

    @Override
    public boolean isSecure() {
        return false;
    }

    /**
     * Orders factories by feature priority: a negative result means this factory's priority is
     * below the other's. The argument must be a ChannelFactory, or the cast throws
     * ClassCastException.
     */
    @Override
    public int compareTo(Object another) {
        ChannelFeatures o1 = this.getFeatures();
        ChannelFeatures o2 = ((ChannelFactory) another).getFeatures();
        return o1.getPriority() - o2.getPriority();
    }

    @Override
    public boolean isAsync() {
        return false;
    }

    @Override
    public void start() {
        AppUtils.logInfo("TUDPTransportFactory", "UDP Transport factory started", null);
    }

    @Override
    public void stop() {
        AppUtils.logInfo("TUDPTransportFactory", "UDP Transport factory stopped", null);
    }

    @Override
    public Route routeOf(Transport transport, String s) {
        return null;
    }
}
