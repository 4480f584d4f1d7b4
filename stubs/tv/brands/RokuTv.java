// Stand-in Roku TV on 127.0.0.1: answers an SSDP search for "roku:ecp" (on its own UDP port, which
// RokuAvailableDevicesTask.ssdpHost/ssdpPort point at) with its ECP address, serves ECP
// /query/device-info and keeps every /keypress/{key} it receives.
package tv.brands;

import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RokuTv implements Closeable {
    public final String name;
    public final String serial;
    /** The keys pressed, in order, as ECP names (e.g. "Up", "VolumeUp"). */
    public final List<String> keys = new CopyOnWriteArrayList<>();
    private final HttpServer http;
    private final DatagramSocket ssdp;

    public RokuTv(String name, String serial) throws IOException {
        this.name = name;
        this.serial = serial;
        InetAddress local = InetAddress.getByName("127.0.0.1");
        http = HttpServer.create(new InetSocketAddress(local, 0), 0);
        http.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            exchange.getRequestBody().readAllBytes();
            String body = "";
            int status = 200;
            if (path.equals("/query/device-info") && exchange.getRequestMethod().equals("GET")) {
                body = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<device-info><udn>" + serial + "</udn>"
                        + "<serial-number>" + serial + "</serial-number><device-id>" + serial + "</device-id>"
                        + "<vendor-name>Roku</vendor-name><model-name>" + name + "</model-name></device-info>";
            } else if (path.startsWith("/keypress/") && exchange.getRequestMethod().equals("POST")) {
                keys.add(path.substring("/keypress/".length()));
            } else {
                status = 404;
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        http.start();
        ssdp = new DatagramSocket(0, local);
        Thread responder = new Thread(this::answerSearches, "roku-ssdp");
        responder.setDaemon(true);
        responder.start();
    }

    public int ecpPort() {
        return http.getAddress().getPort();
    }

    public int ssdpPort() {
        return ssdp.getLocalPort();
    }

    private void answerSearches() {
        byte[] buffer = new byte[2048];
        while (!ssdp.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                ssdp.receive(packet);
                String search = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
                if (!search.startsWith("M-SEARCH") || !search.contains("roku:ecp")) continue;
                byte[] reply = ("HTTP/1.1 200 OK\r\nCache-Control: max-age=3600\r\nST: roku:ecp\r\n"
                        + "USN: uuid:roku:ecp:" + serial + "\r\nLOCATION: http://127.0.0.1:" + ecpPort() + "/\r\n\r\n")
                        .getBytes(StandardCharsets.UTF_8);
                ssdp.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
            } catch (IOException e) {
                // Closed, or one bad packet: the loop ends or goes on with the next.
            }
        }
    }

    @Override
    public void close() {
        ssdp.close();
        http.stop(0);
    }
}
