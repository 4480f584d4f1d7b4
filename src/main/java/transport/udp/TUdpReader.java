/*
 * Runs on a background thread, receiving datagrams on the server socket and appending their bytes
 * to the owner's buffer, where TUdpServerSocket.read consumes them from readOffset. Each append
 * happens under the owner's lock and wakes waiting readers. The loop ends when cancel sets stopped
 * or when a receive fails after the socket is closed. A final notifyAll then releases any reader
 * still waiting.
 */
package transport.udp;

import connection.AppUtils;
import connection.BaseTask;

import java.net.DatagramPacket;
import java.nio.BufferOverflowException;

public final class TUdpReader extends BaseTask {
    public volatile boolean stopped;
    public final TUdpServerSocket owner;

    public TUdpReader(TUdpServerSocket socket) {
        owner = socket;
        threadName = "TUdpReader-Receive";
        stopped = false;
    }

    @Override
    public void run() {

        // One receive array is reused for every packet, because its bytes are copied into the
        // owner's buffer before the next receive.
        byte[] temp = new byte[65536];
        while (!stopped) {
            DatagramPacket packet =
                    new DatagramPacket(temp, 65536);
            try {
                owner.socket.receive(packet);
                if (packet.getLength() <= 0) {
                    continue;
                }

                synchronized (owner.lock) {
                    int previousFill = owner.buffer.position();
                    // When the packet does not fit after the write position, the unread bytes from
                    // readOffset up to position move to the front. E.g. with position 65000,
                    // readOffset 64000 and a 2000-byte packet, the 1000 unread bytes move down,
                    // position becomes 1000 and 64536 bytes are free.
                    if (packet.getLength() > owner.buffer.remaining()) {
                        // Move the remaining data to front
                        owner.buffer.limit(owner.buffer.position());
                        owner.buffer.position(owner.readOffset);
                        owner.buffer.compact();
                        owner.readOffset = 0;
                    }
                    if (packet.getLength() > owner.buffer.remaining()) {
                        // We have lost a udp packet as size is larger than I/O buffer
                        AppUtils.logWarning("TUdpReader",
                                "Discarding UDP packet as the size is larger than buffer. Buffer Size :65536. Received Packet Size :"
                                + packet.getLength(), null);
                    }

                    try {
                        owner.buffer.put(packet.getData(), 0, packet.getLength());
                    } catch (BufferOverflowException e) {
                        AppUtils.logWarning("TUdpReader",
                                "BufferOverflow: Discarding UDP packet as the size is larger than buffer. Buffer Size :65536. Received Packet Size :"
                                + packet.getLength(), null);
                    }
                    // Comparing positions shows whether the put stored anything, so readers are
                    // woken only when new data arrived.
                    if (previousFill != owner.buffer.position()) {
                        // Some data was read. Notify the thread waiting for the data
                        owner.lock.notifyAll();
                    }
                }
            } catch (Exception e) {
                // close() leaves the socket field null, and cancel closes the socket. Either way
                // receive throws and isOpen is false, so the loop stops instead of logging a
                // warning.
                if (!owner.isOpen()) {
                    // Socket is closed already and this is expected
                    stopped = true;
                    AppUtils.logInfo("TUdpReader", "Socket closed already. Stopping continuous receive thread", null);
                } else {
                    AppUtils.logWarning("TUdpReader", "Exception when reading data from UDP Socket", e);
                }
            }
        }
        synchronized (owner.lock) {
            owner.lock.notifyAll();
        }
    }

    @Override
    public void cancel() {
        stopped = true;
        owner.socket.close();
    }

}
