/*
 * Offers a channel named "cache" that is always available and needs no start or stop work. Every
 * transport it hands out comes from a new MemoryTransportFactory, so it behaves like the memory
 * channel and differs only in name and priority.
 */
package transport;

import channel.ChannelFeatures;

import com.amazon.whisperlink.transport.TransportFeatures$Feature;

import factory.TransportFactory;

import server.ServerTransport;

import transport.memory.MemoryTransportFactory;

/**
 * The "cache" channel: in-process like memory, ranked after it.
 */
public final class CacheTransportFactory implements TransportFactory {
    @Override
    public ChannelFeatures getFeatures() {
        ChannelFeatures features = new ChannelFeatures();
        // Priority 2 is the value compareTo uses to rank this factory against the others.
        features.features.put(TransportFeatures$Feature.PRIORITY, 2);
        return features;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public String getName() {
        return "cache";
    }

    @Override
    public ServerTransport newServerTransport(int timeout, String serviceId) {
        return createServerTransport(timeout, serviceId);
    }

    @Override
    public Transport createMemoryTransport(int timeout, String serviceId) {
        return new MemoryTransportFactory().createMemoryTransport(timeout, serviceId);
    }

    @Override
    public ServerTransport createServerTransport(int timeout, String serviceId) {
        return new MemoryTransportFactory().createServerTransport(timeout, serviceId);
    }

    @Override
    public Transport createTransport(int timeout, String serviceId) {
        return createMemoryTransport(timeout, serviceId);
    }

    @Override
    public int compareTo(Object other) {
        // Orders by ascending priority: against a factory of priority 1 this returns 2 - 1 = 1, so
        // this one sorts after it. The other object must be a ChannelFactory, or the cast throws.
        return getFeatures().getPriority() - ((channel.ChannelFactory) other).getFeatures().getPriority();
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }
}
