// Stand-in for AndroidAsync's R8-renamed GZIPInputFilter (J6.d_2): k = header CRC, j = awaiting header;
// k(e) reports an error, l(step) parses on; m() reads a short in the given order.
package J6;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.zip.CRC32;

public class d_2 {
    public final CRC32 k = new CRC32();
    public boolean j = true;

    public static short m(byte[] bytes, ByteOrder order) {
        return ByteBuffer.wrap(bytes).order(order).getShort();
    }

    public void k(Exception e) {
    }

    public void l(Object next) {
    }
}
