package app.http.filter;

import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.FilteredDataEmitter;
import com.koushikdutta.async.Util;

import com.koushikdutta.async.http.filter.DataRemainingException;

import java.nio.ByteBuffer;
import java.util.zip.Inflater;

/**
 * Inflates incoming buffers and passes the inflated bytes on as one list per onData call.
 */
public class InflaterFilter extends FilteredDataEmitter {
    public final ByteBufferList output = new ByteBufferList();
    public final Inflater inflater;

    public InflaterFilter(Inflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public void onDataAvailable(DataEmitter emitter, ByteBufferList bb) {
        var inflater = this.inflater;
        ByteBuffer outputBuffer = null;

        try {
            // Start with an output buffer twice the input size
            outputBuffer = ByteBufferList.obtain(bb.remaining() * 2);

            // Inflate each queued input buffer in turn
            while (bb.size() > 0) {
                final var output = this.output;
                final var buffer = bb.remove();

                if (buffer.hasRemaining()) {
                    // Input is read from the backing array, so each buffer must be array-backed.
                    inflater.setInput(buffer.array(), buffer.arrayOffset() + buffer.position(), buffer.remaining());

                    // Runs until the inflater wants more input or the stream ends; with 100 input
                    // bytes the output buffers hold 200, then 400, then 800 bytes.
                    do {
                        // even if the inflater is finished, it may have filled the output
                        final var read = inflater.inflate(outputBuffer.array(), outputBuffer.arrayOffset() + outputBuffer.position(), outputBuffer.remaining());
                        outputBuffer.position(outputBuffer.position() + read);
                        if (!outputBuffer.hasRemaining()) {
                            outputBuffer.flip();
                            output.add(outputBuffer);
                            // Output buffer is full; continue in one twice as large
                            outputBuffer = ByteBufferList.obtain(outputBuffer.capacity() * 2);
                        }
                    } while (!inflater.needsInput() && !inflater.finished());
                }
                // Each input buffer is recycled once its inflate loop has finished.
                ByteBufferList.reclaim(buffer);
            }

            // The last partly filled buffer is always added, even when empty.
            outputBuffer.flip();
            output.add(outputBuffer);
            Util.emitAllData(this, output);

        } catch (Exception error) {
            // Any failure while inflating ends the stream with that error instead of throwing to
            // the emitter.
            report(error);
        }
    }

    @Override
    protected final void report(Exception error) {
        // Release the inflater; report leftover input together with an error
        var inflater = this.inflater;
        if (error != null && inflater.getRemaining() > 0)
            error = new DataRemainingException("data still remaining in inflater", error);

        // After end() the inflater cannot inflate again, and holds no input to count.
        inflater.end();

        super.report(error);
    }
}
