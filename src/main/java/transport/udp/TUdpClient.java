/*
 * Sends outgoing bytes as UDP datagrams to one fixed remote address. write appends bytes to a
 * 65536-byte buffer, and flush sends everything appended since the last flush as a single datagram
 * and then empties the buffer. Both hold lock, so a flush never sees a half-finished write.
 * Reading is refused.
 */
package transport.udp;

import connection.AppUtils;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetSocketAddress;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;

import org.apache.thrift.transport.TTransportException;

public final class TUdpClient extends TUdpBase {
    /**
     * Between flushes the buffer is in write mode, and its position counts the bytes queued for
     * the next datagram.
     */
    public final ByteBuffer buffer;

    public final InetSocketAddress remoteAddress;

    public final Object lock = new Object();


    public TUdpClient(String host, int destPort) {
        if (AppUtils.isNullOrEmpty(host)) {
            throw new IllegalArgumentException("Remote host cannot be null");
        }
        this.remoteAddress = new InetSocketAddress(host, destPort);
        socket = null;
        synchronized (lock) {
            buffer = ByteBuffer.wrap(new byte[65536]);
        }
    }

    @Override
    public void flush() throws TTransportException {
        synchronized (lock) {
            try {
                // flip sets the limit to the queued byte count, so writes of 100 and then 50 bytes
                // go out as one 150-byte packet.
                buffer.flip();
                int packetSize = buffer.limit();
                byte[] sendData = new byte[packetSize];
                buffer.get(sendData, 0, buffer.limit());
                DatagramPacket sendPacket = new DatagramPacket(sendData, 0, packetSize, remoteAddress);
                socket.send(sendPacket);
                buffer.clear();
            } catch (IOException e) {
                // The unsent message is dropped, so the buffer is ready for the next one.
                buffer.clear();
                throw new TTransportException("Exception when writing data from UDP Socket", e);
            }
        }
    }

    @Override
    public int read(byte[] bytes, int offset, int length) {
        throw new UnsupportedOperationException("Read is not supported on an UDP Client");
    }

    @Override
    public void write(byte[] bytes, int offset, int length) throws TTransportException {
        synchronized (lock) {
            try {
                // ByteBuffer.put copies nothing and throws BufferOverflowException when length
                // exceeds the space left, so the bytes queued earlier stay intact.
                buffer.put(bytes, offset, length);
            } catch (BufferOverflowException e) {
                throw new TTransportException("Messages more than 65536 are not supported. Failed message size :" + length);
            }
        }
    }
}
