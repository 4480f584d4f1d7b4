/*
 * One-shot task that writes an RST_STREAM frame for the stored stream id and error code. If the
 * write throws, the connection is failed through failConnection. runOnce returns -1 on both paths,
 * so the task is not rescheduled.
 */
package app.net.http2;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;

import okhttp3.internal.concurrent.Task;

public final class SendResetTask extends Task {
    public final Http2Connection connection;
    public final ErrorCode errorCode;
    public final int streamId;

    public SendResetTask(String name, Http2Connection http2Connection, int streamId, ErrorCode code) {
        super(name, true);
        this.connection = http2Connection;
        this.streamId = streamId;
        this.errorCode = code;
    }

    @Override
    public final long runOnce() {
        Http2Connection http2Connection = this.connection;
        try {
            http2Connection.writer.rstStream(this.streamId, this.errorCode);
            return -1;
        } catch (IOException e) {
            http2Connection.failConnection(e);
            return -1;
        }
    }
}
