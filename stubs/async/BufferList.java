// Stand-in for AndroidAsync's ByteBufferList as the merged adapter reads it (renamed async.BufferList).
package async;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;

public class BufferList {
    public final ArrayDeque<ByteBuffer> buffers = new ArrayDeque<>();
    public int remaining;
    public ByteOrder order = ByteOrder.BIG_ENDIAN;

    public void add(ByteBuffer b) {
        remaining += b.remaining();
        buffers.add(b);
    }

    public ByteBuffer remove() {
        ByteBuffer b = buffers.remove();
        remaining -= b.remaining();
        return b;
    }

    /**
     * Does nothing here, whereas AndroidAsync keeps reclaimed buffers in a pool for reuse.
     */
    public static void reclaim(ByteBuffer b) {
    }

    public void recycle() {
        buffers.clear();
        remaining = 0;
    }

    public byte[] drain() {
        byte[] out = new byte[remaining];
        readInto(remaining, out);
        return out;
    }

    /** The next length bytes as one buffer in this list's byte order; remaining is left to the caller. */
    public ByteBuffer readBuffer(int length) {
        ByteBuffer out = ByteBuffer.allocate(length).order(order);
        while (out.hasRemaining() && !buffers.isEmpty()) {
            ByteBuffer b = buffers.peek();
            while (out.hasRemaining() && b.hasRemaining()) out.put(b.get());
            if (!b.hasRemaining()) buffers.remove();
        }
        out.flip();
        return out;
    }

    public void transferTo(BufferList into, int length) {
        into.add(readBuffer(length));
        remaining -= length;
    }

    /**
     * This stub does not check that length bytes remain first, unlike AndroidAsync, which throws
     * IllegalArgumentException.
     */
    public void readInto(int length, byte[] dst) {
        readBuffer(length).get(dst, 0, length);
        remaining -= length;
    }

    public String readString(Charset charset) {
        byte[] bytes = drain();
        return new String(bytes, charset != null ? charset : StandardCharsets.US_ASCII);
    }
}
