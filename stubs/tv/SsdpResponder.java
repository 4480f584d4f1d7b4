// The SSDP side of the stand-in TVs: a UDP port of its own on 127.0.0.1 (where the discovery address
// setting points in runs and tests) that answers each M-SEARCH whose search target its TV serves with
// the LOCATION the TV names, as a TV answers on the SSDP group.
package tv;

import java.io.Closeable;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.Function;

public final class SsdpResponder implements Closeable {
    private final DatagramSocket socket;
    private final String usn;
    private final Function<String, String> locationFor;

    /** locationFor gets the search target (ST) and gives the LOCATION to answer with, or null to stay silent. */
    public SsdpResponder(String usn, Function<String, String> locationFor) throws IOException {
        this.usn = usn;
        this.locationFor = locationFor;
        socket = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        Thread responder = new Thread(this::answerSearches, "tv-ssdp");
        responder.setDaemon(true);
        responder.start();
    }

    public int port() {
        return socket.getLocalPort();
    }

    @Override
    public void close() {
        socket.close();
    }

    private void answerSearches() {
        byte[] buffer = new byte[2048];
        while (!socket.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                socket.receive(packet);
                String request = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
                if (!request.startsWith("M-SEARCH")) continue;
                String st = header(request, "ST");
                String location = st == null ? null : locationFor.apply(st);
                if (location == null) continue;
                byte[] reply = ("HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=1800\r\nST: " + st + "\r\nUSN: " + usn
                        + "::" + st + "\r\nLOCATION: " + location + "\r\n\r\n").getBytes(StandardCharsets.UTF_8);
                socket.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
            } catch (IOException e) {
                // Closed, or one bad packet: the loop ends or goes on with the next.
            }
        }
    }

    private static String header(String message, String name) {
        for (String line : message.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase(name)) {
                return line.substring(colon + 1).trim();
            }
        }
        return null;
    }
}
