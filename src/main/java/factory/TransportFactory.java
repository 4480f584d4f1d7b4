/*
 * Extends ChannelFactory with start and stop, an availability check, a name and four builders,
 * each taking a timeout and a service id: two return ServerTransport and two return Transport.
 */
package factory;

import channel.ChannelFactory;

import server.ServerTransport;

import transport.Transport;

/**
 * A channel inside this process (memory, cache).
 */
public interface TransportFactory extends ChannelFactory {
    boolean isAvailable();

    String getName();

    ServerTransport newServerTransport(int timeout, String serviceId);

    Transport createMemoryTransport(int timeout, String serviceId);

    ServerTransport createServerTransport(int timeout, String serviceId);

    Transport createTransport(int timeout, String serviceId);

    void start();

    void stop();
}
