/*
 * One-shot task, chosen by kind, that drops a stream id from the connection's pendingStreamIds.
 * Kinds 0 and 1 first send RST_STREAM with CANCEL. Other kinds remove the id without writing.
 * Write failures are swallowed. Each removal is made while holding the connection's monitor.
 */
package app.net.http2;

import java.io.IOException;
import java.util.List;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.PushObserver;

import okhttp3.internal.concurrent.Task;

public final class StreamCancelTask extends Task {
    public final int kind;
    public final Http2Connection connection;
    public final int streamId;

    public StreamCancelTask(String name, Http2Connection http2Connection, int streamId, Object payload, int kind) {
        super(name, true);
        this.kind = kind;
        this.connection = http2Connection;
        this.streamId = streamId;
    }

    /**
     * This overload always selects kind 0.
     */
    public StreamCancelTask(String name, Http2Connection http2Connection, int streamId, List list, boolean flag) {
        super(name, true);
        this.kind = 0;
        this.connection = http2Connection;
        this.streamId = streamId;
    }

    @Override
    public final long runOnce() {
        switch (this.kind) {
            case 0:
                PushObserver pushObserver = this.connection.pushObserver;
                ErrorCode errorCode = ErrorCode.CANCEL;
                pushObserver.getClass();
                // If rstStream throws, the removal is skipped and the id stays in
                // pendingStreamIds.
                try {
                    this.connection.writer.rstStream(this.streamId, errorCode);
                    Http2Connection http2Connection = this.connection;
                    synchronized (http2Connection) {
                        this.connection.pendingStreamIds.remove(this.streamId);
                    }
                } catch (IOException unused) {
                }
                return -1;
            case 1:
                this.connection.pushObserver.getClass();
                // Same as kind 0: the id is removed only after the reset frame was written.
                try {
                    this.connection.writer.rstStream(this.streamId, ErrorCode.CANCEL);
                    Http2Connection connectionLock = this.connection;
                    synchronized (connectionLock) {
                        this.connection.pendingStreamIds.remove(this.streamId);
                    }
                } catch (IOException unused) {
                }
                return -1;
            // Any kind other than 0 or 1 sends no frame and only removes the id.
            default:
                this.connection.pushObserver.getClass();
                synchronized (this.connection) {
                    this.connection.pendingStreamIds.remove(this.streamId);
                }
                return -1;
        }
    }
}
