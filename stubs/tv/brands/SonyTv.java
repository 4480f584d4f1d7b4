// Stand-in Sony BRAVIA TV on 127.0.0.1: the JSON-RPC API (/sony/accessControl actRegister with the
// PIN as Basic password, answered with an "auth" cookie; /sony/system and /sony/avContent reads)
// and IRCC (/sony/IRCC, a SOAP envelope with the key's code). It keeps the keys it received, by
// name, and the JSON-RPC methods called.
package tv.brands;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A single /sony/ context dispatches by path: IRCC posts need the auth cookie and a known code,
 * while JSON-RPC calls are logged in methods and answered in a result array, actRegister setting
 * the cookie.
 */
public final class SonyTv implements Closeable {
    // The remote keys this TV knows, as getRemoteControllerInfo lists them.
    private static final String[] KEY_NAMES = {"Input", "PowerOff", "TvPower", "Home", "Up", "Left", "Right", "Down",
            "Confirm", "Options", "Return", "Mute", "VolumeDown", "VolumeUp", "ChannelUp", "ChannelDown", "Exit",
            "ActionMenu", "Num0", "Num1", "Num2", "Num3", "Num4", "Num5", "Num6", "Num7", "Num8", "Num9",
            "Red", "Green", "Yellow", "Blue"};
    private static final Pattern IRCC_CODE = Pattern.compile("<IRCCCode>([^<]*)</IRCCCode>");

    public final String pin;
    /**
     * One fixed cookie serves every registration, where a real TV issues its own auth cookie.
     */
    public final String cookie = "c29ueWF1dGg";
    /** Keys received over IRCC, by name. */
    public final List<String> keys = new CopyOnWriteArrayList<>();
    /** JSON-RPC methods called, in order. */
    public final List<String> methods = new CopyOnWriteArrayList<>();
    private final Map<String, String> codeToName = new LinkedHashMap<>();
    private final HttpServer http;

    public SonyTv(String pin) throws IOException {
        this.pin = pin;
        for (int i = 0; i < KEY_NAMES.length; i++) {
            codeToName.put(Base64.getEncoder().encodeToString(("AAAAAQAAAAEAAA" + i).getBytes(StandardCharsets.UTF_8)), KEY_NAMES[i]);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        http.createContext("/sony/", this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String service = exchange.getRequestURI().getPath().substring("/sony/".length());
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String cookieHeader = exchange.getRequestHeaders().getFirst("Cookie");
        boolean registered = cookieHeader != null && cookieHeader.contains("auth=" + cookie);
        if (service.equals("IRCC")) {
            Matcher m = IRCC_CODE.matcher(text);
            if (!registered || !m.find() || !codeToName.containsKey(m.group(1))) {
                send(exchange, registered ? 500 : 403, "");
                return;
            }
            keys.add(codeToName.get(m.group(1)));
            send(exchange, 200, "<?xml version=\"1.0\"?><s:Envelope/>");
            return;
        }
        JsonObject request = JsonParser.parseString(text).getAsJsonObject();
        String method = request.get("method").getAsString();
        methods.add(method);
        JsonArray result = new JsonArray();
        if (method.equals("actRegister")) {
            String expected = "Basic " + Base64.getEncoder().encodeToString((":" + pin).getBytes(StandardCharsets.UTF_8));
            if (!expected.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                // The TV now shows its PIN and waits for a second try that carries it.
                send(exchange, 401, "{\"error\":[401,\"Unauthorized\"],\"id\":1}");
                return;
            }
            exchange.getResponseHeaders().add("Set-Cookie", "auth=" + cookie + "; Path=/sony/; Max-Age=1209600");
        } else if (method.equals("getRemoteControllerInfo")) {
            JsonObject info = new JsonObject();
            info.addProperty("bundled", true);
            info.addProperty("type", "IR_REMOTE_BUNDLE_TYPE_AEP_N");
            JsonArray list = new JsonArray();
            for (Map.Entry<String, String> e : codeToName.entrySet()) {
                JsonObject key = new JsonObject();
                key.addProperty("name", e.getValue());
                key.addProperty("value", e.getKey());
                list.add(key);
            }
            result.add(info);
            result.add(list);
        } else if (!registered) {
            send(exchange, 403, "{\"error\":[403,\"Forbidden\"],\"id\":1}");
            return;
        } else if (method.equals("getSystemInformation")) {
            JsonObject info = new JsonObject();
            info.addProperty("product", "TV");
            info.addProperty("model", "KD-55X85");
            result.add(info);
        } else if (method.equals("getPowerStatus")) {
            JsonObject info = new JsonObject();
            info.addProperty("status", "active");
            result.add(info);
        } else if (method.equals("getPowerSavingMode")) {
            JsonObject info = new JsonObject();
            info.addProperty("mode", "off");
            result.add(info);
        } else {
            // Content and source lists: this TV has none.
            result.add(new JsonArray());
        }
        // Methods with no branch of their own get an empty list in their result, whatever a real
        // TV would return.
        JsonObject reply = new JsonObject();
        reply.add("result", result);
        reply.add("id", request.get("id"));
        send(exchange, 200, reply.toString());
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        http.stop(0);
    }
}
