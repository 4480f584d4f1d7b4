// Stand-in for OkHttp's queued lambda task (renamed tasks.CallbackTask); kind 2 writes the degraded ping
// (payload 2) that the HTTP/2 stream timeout schedules, failing the connection on a write error.
package tasks;

import app.net.http2.Http2Connection;

import java.io.IOException;

import okhttp3.internal.concurrent.Task;

public class CallbackTask extends Task {
    public final int kind;
    public final Http2Connection connection;

    public CallbackTask(int kind, Http2Connection connection, String name) {
        super(name, true);
        this.kind = kind;
        this.connection = connection;
    }

    @Override
    public long runOnce() {
        try {
            connection.writer.ping(false, kind, 0);
        } catch (IOException e) {
            connection.failConnection(e);
        }
        return -1L;
    }
}
