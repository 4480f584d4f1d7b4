/*
 * Parses a gzip header for GzipInflater. onRead receives the fixed 10 bytes, checks the magic
 * number, keeps the flag byte, and adds the header to the owner's CRC when the header-CRC flag is
 * set. It then either reads two more bytes for the extra field or moves on to parseBody. parseBody
 * handles name, comment and header CRC in that priority. When none is pending, it clears the
 * owner's expectHeader and hands the emitter to the owner, so later data goes to inflation.
 */
package app.http.filter;

import app.lifecycle.DataChunk;
import com.koushikdutta.async.DataEmitter;
import app.lifecycle.DataReader;
import app.lifecycle.ReadCallback;
import app.shared.DispatchAdapter;
import app.delegate.TypedDelegate;
import version.VersionCallback;

import java.io.IOException;
import java.nio.ByteOrder;
import java.util.LinkedList;
import java.util.Locale;

public final class GzipHeaderParser implements ReadCallback {
    public int flags;
    public boolean hasHeaderCrc;

    public final DataEmitter source;
    public final GzipInflater owner;
    public final DataReader reader;

    public GzipHeaderParser(GzipInflater owner, DataEmitter emitter, DataReader reader) {
        this.owner = owner;
        this.source = emitter;
        this.reader = reader;
    }

    public final void parseBody() {
        final DataEmitter emitter = source;
        final var dr = new DataReader(emitter);
        final var callback = new DispatchAdapter(this, 9);

        // FNAME flag set
        if ((flags & 8) != 0) {
            LinkedList waiters = dr.waiters;
            final var chunk = new DataChunk(1, 1);
            chunk.callback = callback;
            waiters.add(chunk);
        }

        // FCOMMENT flag set
        else if ((flags & 0x10) != 0) {
            LinkedList waiters = dr.waiters;
            final var chunk = new DataChunk(1, 1);
            chunk.callback = callback;
            waiters.add(chunk);
        }

        else if (hasHeaderCrc) {
            final var delegate = new TypedDelegate(this, 9);
            reader.read(2, delegate);

        } else {
            // With expectHeader false, GzipInflater.onDataAvailable passes later data straight to
            // the inflater instead of starting another header read.
            owner.expectHeader = false;
            owner.setDataEmitter(emitter);
        }
    }

    @Override
    public final void onRead(Object bytes) {
        final var bb = (byte[]) bytes;
        var magic = GzipInflater.readShort(bb, ByteOrder.LITTLE_ENDIAN);
        var owner = this.owner;

        // The bytes 1f 8b read little-endian give 0x8b1f. Any other value is reported as an
        // unknown format, and the source's data callback is replaced with one that discards
        // further data.
        if (magic != (short) 0x8b1f) {
            owner.report(new IOException(String.format(Locale.ENGLISH, "unknown format (magic number %x)", magic)));
            source.setDataCallback(new com.koushikdutta.async.callback.DataCallback.NullDataCallback());

        } else {
            // Byte 3 is the gzip flag byte. Bit 2 marks a header CRC, and bit 4, tested below,
            // marks an extra field.
            hasHeaderCrc = ((flags = bb[3]) & 2) != 0;
            final var crc = owner.crc;

            if (hasHeaderCrc)
                crc.update(bb, 0, bb.length);

            if ((flags & 4) != 0) {
                final var callback = new VersionCallback(this, 9);
                reader.read(2, callback);
            } else {
                parseBody();
            }
        }
    }
}
