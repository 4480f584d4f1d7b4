package app.http.filter;

import app.lifecycle.BufferedAsyncSocket;
import app.lifecycle.OutputSink;
import com.koushikdutta.async.ByteBufferList;

import java.nio.ByteBuffer;

/**
 * Frames each write as one HTTP chunked-encoding chunk; end() sends the zero-length terminating
 * chunk.
 */
public final class ChunkedBodyWriter extends BufferedAsyncSocket {
    public ChunkedBodyWriter(OutputSink sink) {
        super(sink);
    }

    @Override
    public final void write(ByteBufferList bb) {
        // Unless end() has raised maxWriteSize, nothing is framed or sent while the buffer is
        // holding data or buffering is forced (closed).
        if (buffer.hasRemaining() || closed) {
            if (maxWriteSize != Integer.MAX_VALUE)
                return;
        }

        // Frame the data as one chunk: hexadecimal size line, data, CRLF
        bb.addFirst(ByteBuffer.wrap((Integer.toString(bb.remaining(), 16) + "\r\n").getBytes()));
        // The size line counts only the data, not this CRLF: 26 bytes give "1a".
        bb.add(ByteBuffer.wrap("\r\n".getBytes()));
        drainBuffer(bb, true);
        bb.recycle();
    }

    // Writes the terminating chunk, bypassing the buffering check
    @Override
    public final void end() {
        maxWriteSize = Integer.MAX_VALUE;

        // 0-length chunk signifies the end of the body
        write(new ByteBufferList());
        // Reset so later writes go through the buffering check again.
        maxWriteSize = 0;
    }
}
