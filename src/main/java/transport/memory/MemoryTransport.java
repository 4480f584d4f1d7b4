/*
 * One end of an in-process connection built from a pair of piped streams. On open(), a client-side
 * instance creates its server-side peer, cross-connects the two pipes and hands the peer to the
 * server registered under the same service ID. The server's accept() then opens the peer, which on
 * that side only sets the open flag. read() and write() run each stream call on a two-thread pool
 * and wait at most timeout milliseconds, turning timeouts and failures into TTransportException.
 * close() flushes, closes the streams through the base class and shuts the pool down.
 */
package transport.memory;

import app.delegate.TypedDelegate;
import connection.AppUtils;
import transport.AbstractTransport;

import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.apache.thrift.transport.TTransportException;

public final class MemoryTransport extends AbstractTransport {

    /**
     * Selects the branch open() takes: only the client side builds and pipes a peer. The
     * constructor overwrites the initial true with its argument.
     */
    public boolean client;
    /**
     * Two threads let one read and one write block at the same time without either queuing behind
     * the other.
     */
    public final ExecutorService executor;
    public volatile boolean open;
    public final TypedDelegate registry;
    public final String serviceId;
    /**
     * Milliseconds each read or write waits. It is not final because the server's accept()
     * overwrites it on the peer.
     */
    public int timeout;

    public MemoryTransport(TypedDelegate registry, String serviceId, int timeout, boolean isClient) {
        super();
        this.client = true;
        this.open = false;
        this.registry = registry;
        // Created at construction so that a peer's output pipe already exists when the client
        // connects its input to it.
        this.outputStream = new PipedOutputStream();
        this.timeout = timeout;
        this.serviceId = serviceId;
        this.client = isClient;
        this.executor = Executors.newFixedThreadPool(2);
    }

    @Override
    public final void close() {
        // Closing a transport that was never opened, or is already closed, does nothing.
        if (!this.open) {
            return;
        }

        try {
            // A flush failure is only logged; the streams and the pool are still closed.
            this.flush();
        } catch (TTransportException e) {
            AppUtils.logError("TWpMemoryTransport", "Error when flushing", null);
        }

        super.close();
        this.open = false;
        this.executor.shutdown();
    }

    @Override
    public final boolean isOpen() {
        return this.open;
    }

    @Override
    public final void open() throws TTransportException {
        if (this.open) {
            return;
        }

        if (this.client) {
            // A fresh output pipe for this connection, to which the peer's input is connected
            // below.
            this.outputStream = new PipedOutputStream();
            // The client side creates the server-side peer, pipes both ends together and hands the peer to the listening server
            TypedDelegate registry = this.registry;
            String serviceId = this.serviceId;
            MemoryTransport peer = new MemoryTransport(registry, serviceId,
                this.timeout, false);

            try {
                // Cross-wiring: what this side writes the peer reads, and what the peer writes
                // this side reads.
                peer.inputStream = new PipedInputStream((PipedOutputStream) this.outputStream);
                this.inputStream = new PipedInputStream((PipedOutputStream) peer.outputStream);
            } catch (IOException e) {
                throw new TTransportException(0, "Error paring transport streams", e);
            }

            synchronized (registry) {
                // A null service ID cannot be looked up in the registry map, so the connection
                // fails before the lookup.
                if (serviceId == null) {
                    throw new TTransportException(0, "Invalid input when adding incoming connection");
                } else if (!serviceId.equals(peer.serviceId)) {
                    throw new TTransportException(0, "Service ID\'s don\'t match when adding incoming connection");
                } else if (!((HashMap) registry.target).containsKey(serviceId)) {
                    // No server is listening under this ID, reported with the same code 1 that
                    // enqueue() uses when the server is closed.
                    throw new TTransportException(1, "Server socket is not running");
                } else {
                    ((MemoryServerTransport) ((HashMap) registry.target).get(serviceId)).enqueue(peer);
                }
            }
        }
        // A server-side peer comes straight here, because the client already set its input stream
        // and its output was created in the constructor.
        this.open = true;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws TTransportException {
        if (!this.open) {
            throw new TTransportException(1, "Transport is not open");
        }

        Future<?> task = null;
        try {
            // Operation 0 selects the read branch in IoTask.
            task = this.executor.submit(new IoTask(this, buffer, offset, length, 0));
            // For example, with a timeout of 5000 and no data from the peer for 5 seconds, get
            // throws TimeoutException, the task is cancelled and the caller sees code 3.
            return (Integer) task.get(this.timeout, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            throw new TTransportException(0, "Interrupted when reading", e);
        } catch (ExecutionException e) {
            throw new TTransportException(0, "Execution exception when reading", e);
        } catch (TimeoutException e) {
            // Cancelling with interruption asks the pool thread that is still blocked on the pipe
            // to stop waiting.
            task.cancel(true);
            throw new TTransportException(3, "Timed out when reading", e);
        } catch (Exception e) {
            throw new TTransportException(4, "Exception when reading", e);
        }
    }

    @Override
    public final void write(byte[] buffer, int offset, int length) throws TTransportException {
        if (!this.open) {
            throw new TTransportException(1, "Transport is not open");
        }

        Future<?> task = null;
        try {
            // Operation 1 selects the write branch. Its 0 result is not used; get only waits for
            // completion or the timeout.
            task = this.executor.submit(new IoTask(this, buffer, offset, length, 1));
            task.get(this.timeout, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            throw new TTransportException(0, "Interrupted when writing", e);
        } catch (ExecutionException e) {
            throw new TTransportException(0, "Execution exception when writing", e);
        } catch (TimeoutException e) {
            // As with reads, an expired wait interrupts the pool thread and reports code 3.
            task.cancel(true);
            throw new TTransportException(3, "Timed out when writing", e);
        } catch (Exception e) {
            throw new TTransportException(4, "Exception when writing", e);
        }
    }
}
