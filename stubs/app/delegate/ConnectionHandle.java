// Stand-in for an SDK's holder of an opened HTTP connection (renamed app.delegate.ConnectionHandle).
package app.delegate;

import java.net.HttpURLConnection;

public final class ConnectionHandle {
    public final HttpURLConnection connection;

    public ConnectionHandle(HttpURLConnection connection) {
        this.connection = connection;
    }
}
