// Stand-in Samsung TV on 127.0.0.1: the remote-control WebSocket (wss, self-signed, path
// /api/v2/channels/samsung.remote.control). A new remote gets a token in its ms.channel.connect
// event; the token is kept, and every "Click" key command received is kept.
package tv.brands;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.DefaultSSLWebSocketServerFactory;
import org.java_websocket.server.WebSocketServer;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The TLS WebSocket server takes a free port, and the constructor waits up to ten seconds for
 * onStart, throwing IOException if the server has not started by then.
 */
public final class SamsungTv implements Closeable {
    /**
     * Every remote gets this same token and any token or none is accepted, while a real TV asks
     * the user before it issues one.
     */
    public final String token = "58391047";
    /** Keys received, e.g. "KEY_UP". */
    public final List<String> keys = new CopyOnWriteArrayList<>();
    /** The paths (with query: name, token) remotes opened. */
    public final List<String> opened = new CopyOnWriteArrayList<>();
    private final WebSocketServer server;
    private final CountDownLatch started = new CountDownLatch(1);

    public SamsungTv() throws Exception {
        server = new WebSocketServer(new InetSocketAddress("127.0.0.1", 0)) {
            @Override
            public void onOpen(WebSocket conn, ClientHandshake handshake) {
                String path = handshake.getResourceDescriptor();
                if (!URI.create(path).getPath().equals("/api/v2/channels/samsung.remote.control")) {
                    conn.close(1008, "unknown channel");
                    return;
                }
                opened.add(path);
                conn.send("{\"event\":\"ms.channel.connect\",\"data\":{\"id\":\"remote\",\"token\":\"" + token + "\"}}");
            }

            @Override
            public void onMessage(WebSocket conn, String message) {
                JsonObject json = JsonParser.parseString(message).getAsJsonObject();
                if (!"ms.remote.control".equals(json.get("method").getAsString())) return;
                JsonObject params = json.getAsJsonObject("params");
                if ("Click".equals(params.get("Cmd").getAsString())) {
                    keys.add(params.get("DataOfCmd").getAsString());
                }
            }

            @Override
            public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            }

            @Override
            public void onError(WebSocket conn, Exception ex) {
            }

            @Override
            public void onStart() {
                started.countDown();
            }
        };
        server.setWebSocketFactory(new DefaultSSLWebSocketServerFactory(TvTls.context()));
        server.setReuseAddr(true);
        server.start();
        if (!started.await(10, TimeUnit.SECONDS)) throw new IOException("Samsung stand-in did not start");
    }

    public int port() {
        return server.getPort();
    }

    @Override
    public void close() {
        try {
            server.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
