/*
 * Receives UDP datagrams into a 65536-byte buffer that a TUdpReader task, started in open, fills
 * and read drains. The bytes from readOffset up to the buffer's position are unread: the reader
 * appends at position, and read advances readOffset, both under lock. close closes the socket,
 * which ends the reader, and then waits for the task runner.
 */
package transport.udp;

import connection.AppUtils;
import connection.TaskRunner;

import java.nio.ByteBuffer;

import org.apache.thrift.transport.TTransportException;

/**
 * A transport which listens for the packets for given address and passes back the received message.
 *
 */
public final class TUdpServerSocket extends TUdpBase {
    public final ByteBuffer buffer;

    public final TaskRunner readerThread;

    /**
     * Marks the start of unread data; it never passes the buffer position, and the reader resets
     * it to 0 when it compacts.
     */
    public int readOffset;

    public final Object lock = new Object();


    public TUdpServerSocket() {
        super();
        readerThread = new TaskRunner("TUdpReader");
        synchronized (lock) {
            buffer = ByteBuffer.wrap(new byte[65536]);
            readOffset = buffer.position();
        }
    }

    public final int available() {
        synchronized (lock) {
            // E.g. after 100 bytes arrive and 40 are read, position is 100 and readOffset is 40,
            // so 60 bytes remain.
            return buffer.position() - readOffset;
        }
    }

    @Override
    public void flush() {
        // Do nothing as this is read only transport
    }

    @Override
    public void open() throws TTransportException {
        super.open();
        synchronized (readerThread) {
            readerThread.configure(1, false);
        }
        readerThread.execute(new TUdpReader(this));
    }

    @Override
    public int read(byte[] bytes, int offset, int length) {
        synchronized (lock) {
            if (available() <= 0) {
                // Wait for more data to be available
                try {
                    // wait releases lock so the reader can append; the reader notifies after each
                    // append and once more when it stops.
                    lock.wait();
                } catch (InterruptedException e) {
                    AppUtils.logInfo("TUdpReader", "Exception when waiting for the data to become available", null);
                }
                // A return of 0 means the wait ended without data, such as after the reader
                // stopped.
                if (available() <= 0) {
                    //Received no data after notification from Reader thread. Probably close() was called.
                    return 0;
                }
            }

            int currentAvailable = available();
            int previousPos = buffer.position();
            // The reader appends at position, so position is saved, the read runs from readOffset,
            // and position is restored; otherwise the next packet would be written over unread
            // bytes.
            buffer.position(readOffset);
            int rem = length;
            if (length > currentAvailable) {
                rem = currentAvailable;
            }

            buffer.get(bytes, offset, rem);
            readOffset = buffer.position();
            buffer.position(previousPos);
            return rem;
        }
    }

    @Override
    public void write(byte[] bytes, int offset, int length) {
        throw new UnsupportedOperationException("Write operation is not supported on an UDP Server Socket");
    }

    @Override
    public void close() {
        super.close();
        readerThread.awaitTermination(2000, 5000);
    }

}
