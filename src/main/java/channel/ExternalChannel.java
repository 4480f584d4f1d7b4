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
}
