/*
 * Implements Thrift byte I/O over an input and an output stream that are assigned from outside,
 * either of which may be absent. Reads and writes turn stream errors into Thrift transport
 * exceptions. close releases both streams and nulls them, which is what makes isOpen report false
 * again.
 */
package transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.thrift.transport.TTransportException;

/**
 * A transport over a pair of streams; subclasses set them when they open.
 */
public abstract class AbstractTransport extends Transport {
    public InputStream inputStream;
    public OutputStream outputStream;

    @Override
    public boolean isOpen() {
        // Open as soon as either stream is set, so a transport with only one direction still
        // counts as open.
        return inputStream != null || outputStream != null;
    }

    /**
     * Does nothing; whether the transport is open depends only on the streams having been
     * assigned.
     */
    @Override
    public void open() throws TTransportException {
    }

    @Override
    public void close() {
        try {
            if (inputStream != null) {
                inputStream.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (IOException e) {
            connection.AppUtils.warn("AbstractTransport", "Error closing streams", e);
        }
        // Cleared even when closing threw, so isOpen is false afterwards and later reads or writes
        // fail with NOT_OPEN.
        inputStream = null;
        outputStream = null;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws TTransportException {
        if (inputStream == null) {
            throw new TTransportException(TTransportException.NOT_OPEN, "No input stream");
        }
        try {
            int read = inputStream.read(buffer, offset, length);
            // A negative count means the stream ended; it is thrown as END_OF_FILE instead of
            // returned, so callers never receive -1.
            if (read < 0) {
                throw new TTransportException(TTransportException.END_OF_FILE, "End of stream");
            }
            return read;
        } catch (IOException e) {
            throw new TTransportException(TTransportException.UNKNOWN, e);
        }
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws TTransportException {
        if (outputStream == null) {
            throw new TTransportException(TTransportException.NOT_OPEN, "No output stream");
        }
        try {
            outputStream.write(buffer, offset, length);
        } catch (IOException e) {
            throw new TTransportException(TTransportException.UNKNOWN, e);
        }
    }

    @Override
    public void flush() throws TTransportException {
        // With no output stream, flush quietly does nothing, whereas write throws NOT_OPEN.
        if (outputStream == null) {
            return;
        }
        try {
            outputStream.flush();
        } catch (IOException e) {
            throw new TTransportException(TTransportException.UNKNOWN, e);
        }
    }
}
