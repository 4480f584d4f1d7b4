package server;

import transport.Transport;

import org.apache.thrift.transport.TTransportException;

/**
 * A listening endpoint that hands out one transport per incoming connection.
 */
public abstract class ServerTransport {
    public abstract void listen() throws TTransportException;

    public abstract Transport accept() throws TTransportException;

    /** Stops listening and leaves the channel's registry. */
    public abstract void unregister();

    public abstract void close();
}
