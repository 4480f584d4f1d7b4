// Stand-in for AndroidAsync's ByteBufferList (R8-renamed D6.p_2); d() reads one byte.
package D6;

import java.nio.ByteBuffer;

public class p_2 {
    private final ByteBuffer buffer;

    public p_2(byte[] bytes) {
        this.buffer = ByteBuffer.wrap(bytes);
    }

    public byte d() {
        return buffer.get();
    }
}
