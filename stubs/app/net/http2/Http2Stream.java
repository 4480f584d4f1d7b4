// Stand-in for OkHttp's Http2Stream (renamed app.net.http2.Http2Stream) as the timeout and the refusing
// listener use it: a stream id on a connection, reset now or through the writer queue (SendResetTask).
package app.net.http2;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;

public class Http2Stream {
    public final int id;
    public final Http2Connection connection;

    public Http2Stream(int id, Http2Connection connection) {
        this.id = id;
        this.connection = connection;
    }

    public void close(ErrorCode code, IOException cause) throws IOException {
        connection.writer.rstStream(id, code);
    }

    public void closeLater(ErrorCode code) {
        connection.taskQueue.schedule(
                new SendResetTask(connection.connectionName + "[" + id + "] writeSynReset", connection, id, code), 0L);
    }
}
