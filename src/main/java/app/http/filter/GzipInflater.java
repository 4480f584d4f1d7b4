package app.http.filter;

import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;
import app.lifecycle.DataReader;

import java.nio.ByteOrder;
import java.util.zip.CRC32;
import java.util.zip.Inflater;

public final class GzipInflater extends InflaterFilter {
    public CRC32 crc = new CRC32();
    /**
     * Cleared by GzipHeaderParser once the header is fully parsed.
     */
    public boolean expectHeader = true;

    // Reads a 16-bit value from the first two bytes in the given byte order
    public static short readShort(byte[] bytes, ByteOrder order) {
        // Bytes {0x1f, 0x8b} read little-endian give 0x8b1f; the high byte keeps its sign.
        return (short) (order == ByteOrder.BIG_ENDIAN ? (bytes[0] << 8) | (bytes[1] & 0xFF) : (bytes[1] << 8) | (bytes[0] & 0xFF));
    }

    public GzipInflater(Inflater inflater) {
        super(inflater);
    }

    @Override
    public final void onDataAvailable(DataEmitter emitter, ByteBufferList bb) {
        // While set, each onData starts a fresh reader for the 10-byte header.
        if (expectHeader) {
            final var reader = new DataReader(emitter);
            // Read the fixed 10-byte gzip header
            final var callback = new GzipHeaderParser(this, emitter, reader);
            reader.read(10, callback);
        } else // Header done; inflate the body
            super.onDataAvailable(emitter, bb);
    }
}
