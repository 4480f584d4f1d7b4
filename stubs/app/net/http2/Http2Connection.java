// Stand-in for OkHttp's Http2Connection (renamed app.net.http2.Http2Connection) as the app's copies of its
// tasks reach it: the state OkHttp keeps private (push observer, pending pushed streams, ping counters, the
// writer queue) over the served library's Http2Writer and TaskQueue.
package app.net.http2;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

import okhttp3.internal.concurrent.TaskQueue;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Writer;
import okhttp3.internal.http2.PushObserver;

public class Http2Connection {
    public final String connectionName;
    public final Http2Writer writer;
    public final TaskQueue taskQueue;
    public final PushObserver pushObserver;
    public final Set<Integer> pendingStreamIds = new LinkedHashSet<>();
    public long pingsSent;
    public long pongsReceived;
    public long pongDeadlineNanos;

    public Http2Connection(String connectionName, Http2Writer writer, TaskQueue taskQueue, PushObserver pushObserver) {
        this.connectionName = connectionName;
        this.writer = writer;
        this.taskQueue = taskQueue;
        this.pushObserver = pushObserver;
    }

    public void failConnection(IOException e) {
        close(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e);
    }

    /** Says goodbye with the connection's code, then closes the writer; write errors are ignored. */
    public void close(ErrorCode connectionCode, ErrorCode streamCode, IOException cause) {
        try {
            writer.goAway(0, connectionCode, new byte[0]);
        } catch (IOException ignored) {
        }
        try {
            writer.close();
        } catch (IOException ignored) {
        }
    }
}
