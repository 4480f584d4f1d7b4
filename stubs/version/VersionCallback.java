// Stand-in for AndroidAsync's GZIPInputFilter FEXTRA reader (renamed version.VersionCallback, kind 9): reads the
// extra field's 2-byte little-endian length, skips that many bytes, then lets the header parser go on.
package version;

import app.http.filter.GzipHeaderParser;
import app.http.filter.GzipInflater;
import app.lifecycle.ReadCallback;

import java.nio.ByteOrder;

public class VersionCallback implements ReadCallback {
    public final GzipHeaderParser parser;
    public final int kind;

    public VersionCallback(GzipHeaderParser parser, int kind) {
        this.parser = parser;
        this.kind = kind;
    }

    @Override
    public void onRead(Object bytes) {
        byte[] header = (byte[]) bytes;
        if (parser.hasHeaderCrc) parser.owner.crc.update(header, 0, 2);
        int length = GzipInflater.readShort(header, ByteOrder.LITTLE_ENDIAN) & 0xffff;
        parser.reader.read(length, (ReadCallback) extra -> {
            byte[] field = (byte[]) extra;
            if (parser.hasHeaderCrc) parser.owner.crc.update(field, 0, field.length);
            parser.parseBody();
        });
    }
}
