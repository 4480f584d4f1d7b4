// Stand-in Roku TV on 127.0.0.1: answers an SSDP search for "roku:ecp" (on its own UDP port, which
// RokuAvailableDevicesTask.ssdpHost/ssdpPort point at) with its ECP address, serves ECP
// /query/device-info and keeps every /keypress/{key} it receives.
package tv.brands;

import com.sun.net.httpserver.HttpServer;

import tv.SsdpResponder;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An HTTP server on a free port serves ECP, and an SsdpResponder answers only the roku:ecp target
 * with that server's address; close stops both.
 */
public final class RokuTv implements Closeable {
    public final String name;
    public final String serial;
    /** The keys pressed, in order, as ECP names (e.g. "Up", "VolumeUp"). */
    public final List<String> keys = new CopyOnWriteArrayList<>();
    private final HttpServer http;
    private final SsdpResponder ssdp;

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
        ssdp = new SsdpResponder("uuid:roku:" + serial,
                st -> st.equals("roku:ecp") ? "http://127.0.0.1:" + ecpPort() + "/" : null);
    }

    public int ecpPort() {
        return http.getAddress().getPort();
    }

    public int ssdpPort() {
        return ssdp.port();
    }

    @Override
    public void close() {
        ssdp.close();
        http.stop(0);
    }
}
