/*
 * Server end of the in-process transport. listen() records this object in the shared registry map
 * under its service ID, clients push peer transports into a bounded queue through enqueue(), and
 * accept() takes them off one at a time, gives each this server's timeout and opens it.
 * unregister() or close() removes the map entry, clears the open flag and queues a sentinel so
 * that a thread blocked in accept() wakes up and returns null. listen() must run first: enqueue()
 * and accept() both throw while the flag is false.
 */
package transport.memory;

import app.delegate.TypedDelegate;
import connection.AppUtils;
import transport.Transport;
import server.ServerTransport;

import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.thrift.transport.TTransportException;

public final class MemoryServerTransport extends ServerTransport {

    // Queued to wake up a blocked accept() when the transport is closed
    public static final MemoryTransport POISON_PILL = new MemoryTransport(null, "poison", 0, false);
    /**
     * Holds at most 200 pending connections; when it is full, enqueue() waits for room and then
     * fails.
     */
    public final LinkedBlockingQueue queue;
    public final TypedDelegate registry;
    public final String serviceId;
    public final int timeout;
    /**
     * Volatile because unregister() can clear it on one thread while accept() is blocked on
     * another.
     */
    public volatile boolean open;

    public MemoryServerTransport(TypedDelegate registry, String serviceId, int timeout) {
        super();
        this.queue = new LinkedBlockingQueue(200);
        this.open = false;
        this.registry = registry;
        this.serviceId = serviceId;
        this.timeout = timeout;
    }

    @Override
    public final Transport accept() throws TTransportException {
        if (!this.open) {
            throw new TTransportException(6, "Can\'t accept while TWpMemoryServerTransport closed! ");
        }

        try {
            // Blocks until a client enqueues a peer or the sentinel arrives.
            MemoryTransport transport = (MemoryTransport) this.queue.take();
            // After a close, any peers still queued are discarded and null is returned, so callers
            // must treat null as no connection.
            if (!this.open || transport == MemoryServerTransport.POISON_PILL) {
                this.queue.clear();
                return null;
            }

            // The server's timeout replaces the one the client gave the peer before the peer is
            // opened.
            transport.timeout = this.timeout;
            transport.open();
            return transport;
        } catch (InterruptedException e) {
            AppUtils.logWarning("TWpMemoryServerTransport", "Server socket interrupted", null);
            return null;
        }
    }

    @Override
    public final void unregister() {
        if (!this.open) {
            return;
        }

        AppUtils.logError("TWpMemoryServerTransport", "Closing server transport " + this.serviceId, null);
        // Clients hold the same registry monitor while they look up and enqueue, so a removal
        // cannot interleave with a lookup.
        synchronized (this.registry) {
            if (this.serviceId != null) {
                ((HashMap) this.registry.target).remove(this.serviceId);
            }
        }

        this.open = false;
        // Wakes a thread waiting in take() inside accept(); offer without a wait returns at once.
        this.queue.offer(MemoryServerTransport.POISON_PILL);
    }

    @Override
    public final void close() {
        this.unregister();
    }

    @Override
    public final void listen() {
        this.open = true;
        // Uses the same lock as unregister() and client open(). A second server listening under
        // the same ID replaces the first in the map.
        synchronized (this.registry) {
            if (this.serviceId != null) {
                ((HashMap) this.registry.target).put(this.serviceId, this);
            }
        }
    }

    public final void enqueue(MemoryTransport transport) throws TTransportException {
        if (!this.open) {
            throw new TTransportException(1, "Server socket is not running");
        }

        try {
            // Waits up to 1000 ms for room in the queue before reporting the server as busy.
            if (this.queue.offer(transport, 1000L, TimeUnit.MILLISECONDS)) {
                return;
            }

            throw new TTransportException("Connection failed. Server transport is busy.");
        } catch (InterruptedException e) {
            throw new TTransportException("Interrupted when making connection");
        } catch (NullPointerException e) {
            throw new TTransportException("Transport is null");
        }
    }
}
