// Stand-in cast TV (TVs are devices here; no real TV is on this machine). It answers SSDP M-SEARCH on
// its own UDP port on 127.0.0.1 with the address of its description, and serves over HTTP:
//   GET  /description.xml   UPnP-style description (friendlyName, manufacturer, modelName, UDN, serviceId)
//   POST /connect           200 + session token, or 401 while a PIN is set
//   POST /pair              body = PIN: 200 + token when it matches, else 403
//   POST /play, /show       body = media URL (kept in media); needs header X-Token
//   POST /key               body = key name (kept in keys); needs X-Token
//   POST /mute, GET /mute   body/answer "true"/"false"; needs X-Token
// Built with samsung(), it also answers the SmartView search (ST urn:samsung.com:service:MultiScreenService:1)
// with GET /api/v2/: the JSON record {id, name, type, uri, device: {ip}} a SmartView search keeps.
package tv;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CastTv implements Closeable {
    public static final String SMART_VIEW_ST = "urn:samsung.com:service:MultiScreenService:1";

    public final String name;
    public final String manufacturer;
    public final String model;
    public final String serviceId;
    public final String id = "uuid:" + UUID.randomUUID();
    private boolean smartView;

    /** When set, a client must send this PIN (the one the TV shows) before it may cast. */
    public volatile String pin;
    /** Media URLs the TV was asked to play or show, in order. */
    public final List<String> media = new CopyOnWriteArrayList<>();
    /** Key names the TV received, in order. */
    public final List<String> keys = new CopyOnWriteArrayList<>();
    /** PINs clients sent, right or wrong. */
    public final List<String> pins = new CopyOnWriteArrayList<>();
    public volatile boolean muted;
    /** The host a Samsung TV's SmartView record names in its uri; its "device" ip is always 127.0.0.1. */
    public volatile String uriHost = "127.0.0.1";

    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final SsdpResponder ssdp;
    private final HttpServer http;

    public CastTv(String name, String manufacturer, String model, String serviceId) throws IOException {
        this.name = name;
        this.manufacturer = manufacturer;
        this.model = model;
        this.serviceId = serviceId;
        InetAddress local = InetAddress.getByName("127.0.0.1");
        http = HttpServer.create(new InetSocketAddress(local, 0), 0);
        http.createContext("/", this::handle);
        http.start();
        ssdp = new SsdpResponder(id, this::locationFor);
    }

    /** A Samsung TV: found by the Connect SDK search and by the SmartView search. */
    public static CastTv samsung(String name) throws IOException {
        CastTv tv = new CastTv(name, "Samsung Electronics", "Samsung SmartTV", "DLNA");
        tv.smartView = true;
        return tv;
    }

    /** Where to send M-SEARCH to reach this TV: the discovery address setting in runs and tests. */
    public String searchAddress() {
        return "127.0.0.1:" + ssdp.port();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        ssdp.close();
        http.stop(0);
    }

    // ssdp:all and the TV's own types are answered with its description; the SmartView search only by a Samsung.
    private String locationFor(String st) {
        if (!SMART_VIEW_ST.equals(st)) return baseUrl() + "description.xml";
        return smartView ? baseUrl() + "api/v2/" : null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        boolean post = "POST".equals(exchange.getRequestMethod());
        boolean authorized = tokens.contains(String.valueOf(exchange.getRequestHeaders().getFirst("X-Token")));
        switch (path) {
            case "/description.xml":
                reply(exchange, 200, "text/xml", "<?xml version=\"1.0\"?>\n"
                        + "<root xmlns=\"urn:schemas-upnp-org:device-1-0\"><device>"
                        + "<deviceType>urn:schemas-upnp-org:device:MediaRenderer:1</deviceType>"
                        + "<friendlyName>" + xml(name) + "</friendlyName>"
                        + "<manufacturer>" + xml(manufacturer) + "</manufacturer>"
                        + "<modelName>" + xml(model) + "</modelName>"
                        + "<UDN>" + id + "</UDN>"
                        + "<serviceId>" + xml(serviceId) + "</serviceId>"
                        + "</device></root>");
                return;
            case "/api/v2/":
                if (!smartView) break;
                reply(exchange, 200, "application/json", "{\"id\":\"" + json(id) + "\",\"name\":\"" + json(name)
                        + "\",\"type\":\"Samsung SmartTV\",\"uri\":\"http://" + uriHost + ":" + http.getAddress().getPort()
                        + "/api/v2/\",\"device\":{\"ip\":\"127.0.0.1\"}}");
                return;
            case "/connect":
                if (!post) break;
                if (pin == null) {
                    reply(exchange, 200, "text/plain", newToken());
                } else {
                    reply(exchange, 401, "text/plain", "pin");
                }
                return;
            case "/pair":
                if (!post) break;
                pins.add(body);
                if (pin != null && pin.equals(body)) {
                    reply(exchange, 200, "text/plain", newToken());
                } else {
                    reply(exchange, 403, "text/plain", "wrong pin");
                }
                return;
            case "/play":
            case "/show":
            case "/key":
            case "/mute":
                if (!authorized) {
                    reply(exchange, 401, "text/plain", "not paired");
                    return;
                }
                if ("/mute".equals(path)) {
                    if (post) muted = Boolean.parseBoolean(body);
                    reply(exchange, 200, "text/plain", String.valueOf(muted));
                    return;
                }
                if (!post) break;
                ("/key".equals(path) ? keys : media).add(body);
                reply(exchange, 200, "text/plain", "ok");
                return;
            default:
                break;
        }
        reply(exchange, 404, "text/plain", "not found");
    }

    private String newToken() {
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        return token;
    }

    private static void reply(HttpExchange exchange, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String xml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String json(String text) {
        return text.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
