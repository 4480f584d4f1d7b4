// Stand-in for Glide's private FrameworkConnectivityMonitorPostApi24 state (renamed
// app.discovery.ConnectivityState): the last connectivity value and the listener told of changes.
package app.discovery;

public class ConnectivityState {
    public boolean connected;
    public Object listener;
}
