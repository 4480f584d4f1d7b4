/*
 * Timeout for one stream. When it fires, the stream is scheduled to close with CANCEL, and a ping
 * is queued on its connection to check that the connection is still alive. throwIfTimedOut turns a
 * fired timeout into a SocketTimeoutException. The ping counters and deadline are updated under
 * the connection's monitor, and the task is queued after the lock is released.
 */
package app.net.http2;

import okio.AsyncTimeout;

import java.net.SocketTimeoutException;

import okhttp3.internal.http2.ErrorCode;

import tasks.CallbackTask;
import okhttp3.internal.concurrent.TaskQueue;

import text.StringFormatter;

public final class TimeoutHandler extends AsyncTimeout {
    public final Http2Stream stream;

    public TimeoutHandler(Http2Stream http2Stream) {
        this.stream = http2Stream;
    }

    @Override
    protected final void timedOut() {
        ErrorCode errorCode = ErrorCode.CANCEL;
        Http2Stream http2Stream = this.stream;
        http2Stream.closeLater(errorCode);
        Http2Connection http2Connection = http2Stream.connection;
        synchronized (http2Connection) {
            // Example: with 3 sent and 3 received, pingsSent becomes 4 and the pong deadline is
            // one second from now; with 4 sent and 3 received, nothing is queued.
            long received = http2Connection.pongsReceived;
            long sent = http2Connection.pingsSent;
            // Skip while an earlier ping is still waiting for its pong.
            if (received >= sent) {
                http2Connection.pingsSent = 1 + sent;
                http2Connection.pongDeadlineNanos = System.nanoTime() + 1000000000;
            } else {
                return;
            }
        }
        TaskQueue queue = http2Connection.taskQueue;
        queue.schedule(new CallbackTask(2, http2Connection, StringFormatter.appendAndBuild(new StringBuilder(), http2Connection.connectionName, " ping")), 0L);
    }

    public final void throwIfTimedOut() {
        try {
            // exit() reports whether the timeout fired while this timeout was entered.
            if (exit()) {
                throw new SocketTimeoutException("timeout");
            }
        } catch (Throwable undeclared) {
            // Rethrows anything, including the checked SocketTimeoutException, unchanged and
            // without a throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
