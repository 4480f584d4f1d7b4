// Stand-in Vizio TV on 127.0.0.1: the SmartCast HTTPS API (self-signed, like the TV's) for pairing
// (/pairing/start shows a PIN, /pairing/pair checks it and hands out an auth token,
// /pairing/cancel) and for the paired remote (/key_command/ and /app/launch, which need the AUTH
// header). It keeps the keys and launches it received.
package tv.brands;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class VizioTv implements Closeable {
    /** The PIN the TV shows when a pairing starts. */
    public final String pin;
    /** When set, the TV refuses new pairings with TOO_MANY_PAIRED_DEVICES. */
    public volatile boolean full;
    /** The auth token handed out on a good PIN. */
    public final String authToken = "Zmx4a3Rva2Vu";
    /** Keys received as "codeset:code", and app launches as "launch:<APP_ID>". */
    public final List<String> keys = new CopyOnWriteArrayList<>();
    /** Pairing calls as "start:<DEVICE_ID>", "pair:<RESPONSE_VALUE>", "cancel:<DEVICE_ID>". */
    public final List<String> pairing = new CopyOnWriteArrayList<>();
    private final HttpsServer https;
    private int requestToken = 0;

    public VizioTv(String pin) throws Exception {
        this.pin = pin;
        https = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(TvTls.context()));
        https.createContext("/", this::handle);
        https.start();
    }

    public int port() {
        return https.getAddress().getPort();
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        String auth = exchange.getRequestHeaders().getFirst("AUTH");
        String reply;
        switch (path) {
            case "/pairing/start":
                pairing.add("start:" + body.get("DEVICE_ID").getAsString());
                if (full) {
                    reply = status("TOO_MANY_PAIRED_DEVICES", null);
                } else {
                    requestToken++;
                    reply = status("SUCCESS", "\"ITEM\":{\"PAIRING_REQ_TOKEN\":" + requestToken + ",\"CHALLENGE_TYPE\":1}");
                }
                break;
            case "/pairing/pair":
                String answer = body.get("RESPONSE_VALUE").getAsString();
                pairing.add("pair:" + answer);
                boolean good = answer.equals(pin) && body.get("PAIRING_REQ_TOKEN").getAsInt() == requestToken
                        && body.get("CHALLENGE_TYPE").getAsInt() == 1;
                // Every accepted PIN gets the same fixed token in this stub, whereas a real Vizio
                // TV issues its own token for each paired device.
                reply = good ? status("SUCCESS", "\"ITEM\":{\"AUTH_TOKEN\":\"" + authToken + "\"}")
                        : status("PAIRING_DENIED", null);
                break;
            case "/pairing/cancel":
                pairing.add("cancel:" + body.get("DEVICE_ID").getAsString());
                reply = status("SUCCESS", null);
                break;
            case "/key_command/":
                if (!authToken.equals(auth)) {
                    reply = status("INVALID_AUTH_TOKEN", null);
                    break;
                }
                JsonObject key = body.getAsJsonArray("KEYLIST").get(0).getAsJsonObject();
                keys.add(key.get("CODESET").getAsInt() + ":" + key.get("CODE").getAsInt());
                reply = status("SUCCESS", null);
                break;
            case "/app/launch":
                if (!authToken.equals(auth)) {
                    reply = status("INVALID_AUTH_TOKEN", null);
                    break;
                }
                keys.add("launch:" + body.getAsJsonObject("VALUE").get("APP_ID").getAsString());
                reply = status("SUCCESS", null);
                break;
            default:
                reply = status("URI_NOT_FOUND", null);
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String status(String result, String item) {
        return "{\"STATUS\":{\"RESULT\":\"" + result + "\",\"DETAIL\":\"" + result + "\"}"
                + (item == null ? "" : "," + item) + "}";
    }

    @Override
    public void close() {
        https.stop(0);
    }
}
