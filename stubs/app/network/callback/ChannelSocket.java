// Stand-in for Samsung SmartView's channel socket: target holds the open WebSocket; the callback is
// told when close() has closed it.
package app.network.callback;

public class ChannelSocket {
    public final Object target;
    private Runnable callback;

    public ChannelSocket(Object target) {
        this.target = target;
    }

    public void setCallback(Runnable callback) {
        this.callback = callback;
    }

    public void close() {
        ((app.transport.SocketHolder) target).close();
        if (callback != null) callback.run();
    }
}
