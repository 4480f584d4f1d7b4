/*
 * Limits a byte stream to contentLength bytes. Each batch is cut at the bytes still owed and
 * passed downstream, and only the bytes the receiver consumes are counted. Completion is reported
 * once the count reaches the length, and an earlier end becomes an error.
 */
package app.http.filter;

import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.FilteredDataEmitter;

import com.koushikdutta.async.http.filter.PrematureDataEndException;

public final class ContentLengthFilter extends FilteredDataEmitter {
    public long bytesRead;
    public ByteBufferList pending = new ByteBufferList();
    public long contentLength;

    @Override
    public final void onDataAvailable(DataEmitter emitter, ByteBufferList bb) {
        final var remaining = bb.remaining();

        // Pass on no more than the bytes still expected
        final var emit = (int) Math.min(contentLength - bytesRead, remaining);
        final var pending = this.pending;
        bb.get(pending, emit);

        final var before = pending.remaining();
        super.onDataAvailable(emitter, pending);
        // Counts only what the callback took. For example, with contentLength 100, bytesRead 90
        // and 25 bytes arriving, emit is 10; if the callback consumes 4, bytesRead becomes 94.
        bytesRead += before - pending.remaining();

        // Unconsumed bytes move back into bb, so they stay with the caller's buffer.
        pending.get(bb);

        if (bytesRead == contentLength)
            report(null);
    }

    // Handle data completion
    @Override
    protected final void report(Exception error) {
        if (error == null && bytesRead != contentLength)
            error = new PrematureDataEndException("End of data reached before content length was read: " + bytesRead + '/' + contentLength + " Paused: " + isPaused());

        super.report(error);
    }
}
