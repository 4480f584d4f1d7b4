/*
 * Background task that discards one stream's data and then cancels that stream. runOnce skips
 * byteCount bytes from the source, writes RST_STREAM with CANCEL through the connection's writer,
 * then removes the stream id from pendingStreamIds. Any IOException ends the task quietly, and -1
 * means it is not rescheduled.
 */
package app.net.http2;

import okio.BufferedSource;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.PushObserver;

import okhttp3.internal.concurrent.Task;

public final class IgnoreDataTask extends Task {
    public final Http2Connection connection;
    public final int byteCount;
    public final int streamId;
    public final BufferedSource source;

    public IgnoreDataTask(String name, Http2Connection http2Connection, int streamId, BufferedSource source, int byteCount, boolean flag) {
        super(name, true);
        this.connection = http2Connection;
        this.streamId = streamId;
        this.source = source;
        this.byteCount = byteCount;
    }

    @Override
    public final long runOnce() {
        try {
            PushObserver pushObserver = this.connection.pushObserver;
            BufferedSource input = this.source;
            int count = this.byteCount;
            pushObserver.getClass();
            // The bytes are read and thrown away, not handed to any stream.
            input.skip(count);
            this.connection.writer.rstStream(this.streamId, ErrorCode.CANCEL);
            Http2Connection http2Connection = this.connection;
            synchronized (http2Connection) {
                // The set is changed while holding the connection's monitor, the same lock
                // StreamCancelTask takes for this set.
                this.connection.pendingStreamIds.remove(this.streamId);
            }
            return -1;
        } catch (IOException unused) {
            return -1;
        }
    }
}
