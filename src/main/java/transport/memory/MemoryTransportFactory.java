/*
 * Factory for the in-memory transport type. It is named "memory", has priority 1 and always
 * reports itself available. Every client and server transport it creates shares one static
 * registry, which is how a client's open() finds the server listening under the same service ID.
 * createTransport and newServerTransport delegate to the create methods, which replace
 * non-positive timeouts with a default.
 */
package transport.memory;

import app.delegate.TypedDelegate;
import com.amazon.whisperlink.transport.TransportFeatures$Feature;
import transport.Transport;
import server.ServerTransport;
import channel.ChannelFactory;
import channel.ChannelFeatures;
import factory.TransportFactory;

public final class MemoryTransportFactory implements TransportFactory {

	/**
	 * Static, so all factory instances share it. Its target map goes from service ID to the
	 * listening server transport.
	 */
	public static final TypedDelegate registry = new TypedDelegate(26);

	@Override
	public final ChannelFeatures getFeatures() {
		ChannelFeatures features = new ChannelFeatures();
		features.features.put(TransportFeatures$Feature.PRIORITY, new Integer(1));
		return features;
	}

	@Override
	public final boolean isAvailable() {
		return true;
	}

	@Override
	public final String getName() {
		return "memory";
	}

	@Override
	public final ServerTransport newServerTransport(int timeout, String serviceId) {
		return this.createServerTransport(timeout, serviceId);
	}

	@Override
	public final int compareTo(Object other) {
		ChannelFactory info;
		info = (ChannelFactory)other;
		// Orders factories by priority. For example, priority 1 against priority 3 gives -2, so
		// this factory sorts first.
		return this.getFeatures().getPriority() - info.getFeatures().getPriority();
	}

	@Override
	public final Transport createMemoryTransport(int timeout, String serviceId) {
		if(timeout <= 0) {
			// 10800000 ms is three hours. A timeout of 0 or -1 from the caller ends up as this
			// value.
			timeout = 10800000;
		}

		return new MemoryTransport(registry, serviceId, timeout, true);
	}

	@Override
	public final ServerTransport createServerTransport(int timeout, String serviceId) {
		if(timeout <= 0) {
			// Servers get the same three-hour default, so a peer's timeout after accept() also
			// falls back to it.
			timeout = 10800000;
		}

		return new MemoryServerTransport(registry, serviceId, timeout);
	}

	@Override
	public final Transport createTransport(int timeout, String serviceId) {
		return this.createMemoryTransport(timeout, serviceId);
	}

	/**
	 * Nothing to start: the registry is static and needs no setup.
	 */
	@Override
	public final void start() {
	}

	@Override
	public final void stop() {
	}
}
