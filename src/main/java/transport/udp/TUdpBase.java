/*
 * Holds the datagram socket shared by the UDP transports. open creates one on an ephemeral local
 * port only when none exists, close closes and clears it, and isOpen needs a non-null socket that
 * is not closed.
 */
package transport.udp;

import connection.AppUtils;

import transport.Transport;

import java.net.DatagramSocket;
import java.net.SocketException;

import org.apache.thrift.transport.TTransportException;

public abstract class TUdpBase extends Transport{
    /**
     * Volatile because the server's reader thread reads this field while other threads open or
     * close the transport.
     */
    public volatile DatagramSocket socket = null;
    public TUdpBase() {
    }

    @Override
    public final boolean isOpen() {
        return (socket != null && !socket.isClosed());
    }

    @Override
    public void open() throws TTransportException {
        if (socket == null) {
            try {
                socket = new DatagramSocket();
                socket.setTrafficClass(16);
            } catch (SocketException e) {
                throw new TTransportException("Could not open a datagram socket");
            }
        }
    }

    @Override
    public void close() {
        if (socket != null) {
            socket.close();
            socket = null;
            AppUtils.logInfo("TUdpBase", "Closing the Datagram socket", null);
        }
    }


}
