package channel;

import attributes.ChannelAttributes;

import com.amazon.whisperlink.service.Route;

import connection.ChannelListener;

import transport.Transport;

import org.apache.thrift.transport.TTransportException;

/**
 * A channel that reaches other devices (inet, udp); the platform starts and stops it.
 */
public interface ExternalChannel extends ChannelFactory {
    Transport createTransport(ChannelRequest request);

    ChannelAttributes getChannelAttributes();

    void setListener(ChannelListener listener);

    String getScheme();

    Route getRoute(String connectionInfo) throws TTransportException;

    String toChannelId(Route route);

    Route getDefaultRoute();

    ChannelAttributes getTransportAttributes();

    String getConnectionInfo(Transport transport) throws TTransportException;

    Transport getTransport(ChannelRequest request);

    String getChannelId(ChannelAttributes attributes, boolean secure);

    boolean isSecure();

    boolean isAsync();

    void start();

    void stop();

    Route routeOf(Transport transport, String channel);

    // The connection's names for a channel's id, state and routes.
    /** The id the platform keys the channel by: its scheme ("inet", "udp"). */
    default String getId() {
        return getScheme();
    }

    /** A channel the platform started reaches other devices. */
    default boolean isConnected() {
        return true;
    }

    default Transport createSecureTransport(ChannelRequest request) {
        return createTransport(request);
    }

    /** The route as the channel's connection info ("udp://host:port"). */
    default String describeRoute(Route route) {
        return toChannelId(route);
    }
}
