// Stand-in for Firebase datatransport's EncodedPayload (transport-runtime internals, renamed).
package transport;

import events.Encoding;

public final class EncodedPayload {
    public final Encoding encoding;
    public final byte[] bytes;

    public EncodedPayload(Encoding encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
