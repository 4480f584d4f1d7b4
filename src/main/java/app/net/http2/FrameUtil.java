package app.net.http2;

import java.io.IOException;

import text.StringFormatter;

public abstract class FrameUtil {
    public static int unpaddedLength(int length, int flags, int padding) throws IOException {
        // Flag 0x8 means one byte of the frame holds the padding length.
        if ((flags & 8) != 0) {
            length--;
        }
        // Example: length 10 with flag 0x8 and padding 4 gives 10 - 1 - 4 = 5, while padding 10
        // would throw.
        if (padding <= length) {
            return length - padding;
        }
        throw new IOException(StringFormatter.joinWithValues(padding, length, "PROTOCOL_ERROR padding ", " > remaining length "));
    }
}
