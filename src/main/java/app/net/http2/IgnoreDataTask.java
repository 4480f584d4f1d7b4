package app.net.http2;

import bytes.ByteSource;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;

import tasks.QueuedTask;

public final class IgnoreDataTask extends QueuedTask {
    public final Http2Connection connection;
    public final int byteCount;
    public final int streamId;
    public final ByteSource source;

    public IgnoreDataTask(String name, Http2Connection http2Connection, int streamId, ByteSource source, int byteCount, boolean flag) {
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
            ByteSource input = this.source;
            int count = this.byteCount;
            // getClass() throws NullPointerException here if pushObserver is null.
            pushObserver.getClass();
            // The bytes are skipped before the stream is cancelled.
            input.skip(count);
            this.connection.writer.resetStream(this.streamId, ErrorCode.CANCEL);
            Http2Connection http2Connection = this.connection;
            // pendingStreamIds is changed only under the connection's lock.
            synchronized (http2Connection) {
                this.connection.pendingStreamIds.remove(this.streamId);
            }
            return -1;
        } catch (IOException unused) {
            return -1;
        }
    }
}
