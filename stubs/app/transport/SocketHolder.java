// Stand-in for the WebSocket that Samsung SmartView's channel socket holds (renamed app.transport.SocketHolder).
package app.transport;

import org.java_websocket.client.WebSocketClient;

public class SocketHolder {
    private final WebSocketClient client;

    public SocketHolder(WebSocketClient client) {
        this.client = client;
    }

    public boolean isOpen() {
        return client.isOpen();
    }

    public void close() {
        client.close();
    }
}
