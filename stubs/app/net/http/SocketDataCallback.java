// Stand-in for AndroidAsync's data callback that drops what a closed response still receives
// (renamed app.net.http.SocketDataCallback).
package app.net.http;

public class SocketDataCallback {
    public final Object owner;
    public final int kind;

    public SocketDataCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
