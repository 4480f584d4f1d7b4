// Stand-in for Glide's BytesResource (renamed decoded.ByteArrayResource): encoded bytes as a resource.
package decoded;

import resource.ResourceRef;

public final class ByteArrayResource implements ResourceRef {
    private final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public byte[] get() {
        return bytes;
    }

    @Override
    public void release() {
    }
}
