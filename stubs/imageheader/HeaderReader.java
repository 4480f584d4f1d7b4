// Stand-in for Glide's DefaultImageHeaderParser.Reader (renamed imageheader.HeaderReader).
package imageheader;

import java.io.IOException;

/**
 * read takes the count before the buffer, unlike Glide's Reader.
 */
public interface HeaderReader {
    short readUInt8() throws IOException;

    int readUInt16() throws IOException;

    int read(int byteCount, byte[] buffer) throws IOException;

    long skip(long total) throws IOException;

    final class EndOfFileException extends IOException {
        public EndOfFileException() {
            super("Unexpectedly reached end of a file");
        }
    }
}
