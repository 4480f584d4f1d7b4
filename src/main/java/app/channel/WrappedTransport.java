/*
 * Each overridden call, from open and close to read, write and flush, passes straight to the inner
 * transport, so a subclass such as HttpTransport overrides only the steps it changes and inherits
 * plain forwarding for the rest.
 */
package app.channel;

import transport.Transport;

import org.apache.thrift.transport.TTransportException;

/**
 * A transport that adds framing or security on top of another one.
 */
public class WrappedTransport extends Transport {
    /**
     * The wrapper does not keep a separate open state; close() and isOpen() act on this inner
     * transport.
     */
    public final Transport inner;

    public WrappedTransport(Transport inner) {
        this.inner = inner;
    }

    @Override
    public String getPackageName() {
        return inner.getPackageName();
    }

    @Override
    public boolean isOpen() {
        return inner.isOpen();
    }

    @Override
    public void open() throws TTransportException {
        inner.open();
    }

    @Override
    public void close() {
        inner.close();
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws TTransportException {
        return inner.read(buffer, offset, length);
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws TTransportException {
        inner.write(buffer, offset, length);
    }

    @Override
    public void flush() throws TTransportException {
        inner.flush();
    }
}
