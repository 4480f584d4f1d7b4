/*
 * Task that writes a PING frame with the ack flag set, carrying the two stored payload ints. A
 * failed write fails the whole connection instead of retrying. Either way runOnce returns -1, so
 * the task runs once.
 */
package app.net.http2;

import java.io.IOException;

import okhttp3.internal.concurrent.Task;

public final class PingTask extends Task {
    public final Http2Connection connection;
    public final int payload1;
    public final int payload2;

    public PingTask(String name, Http2Connection http2Connection, int payload1, int payload2) {
        super(name, true);
        this.connection = http2Connection;
        this.payload1 = payload1;
        this.payload2 = payload2;
    }

    @Override
    public final long runOnce() {
        Http2Connection http2Connection = this.connection;
        int first = this.payload1;
        int second = this.payload2;
        http2Connection.getClass();
        try {
            http2Connection.writer.ping(true, first, second);
            return -1;
        } catch (IOException e) {
            http2Connection.failConnection(e);
            return -1;
        }
    }
}
