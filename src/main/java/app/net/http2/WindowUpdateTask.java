/*
 * One-shot task that writes a WINDOW_UPDATE frame granting the stored increment to the given
 * stream id. If the write throws, the connection is failed through failConnection. runOnce returns
 * -1 on both paths, so the task does not repeat.
 */
package app.net.http2;

import java.io.IOException;

import okhttp3.internal.concurrent.Task;

public final class WindowUpdateTask extends Task {
    public final Http2Connection connection;
    public final long increment;
    public final int streamId;

    public WindowUpdateTask(String name, Http2Connection http2Connection, int streamId, long increment) {
        super(name, true);
        this.connection = http2Connection;
        this.streamId = streamId;
        this.increment = increment;
    }

    @Override
    public final long runOnce() {
        Http2Connection http2Connection = this.connection;
        try {
            // Per HTTP/2, stream id 0 addresses the connection-wide window.
            http2Connection.writer.windowUpdate(this.streamId, this.increment);
            return -1;
        } catch (IOException e) {
            http2Connection.failConnection(e);
            return -1;
        }
    }
}
