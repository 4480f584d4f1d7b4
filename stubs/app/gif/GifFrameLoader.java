// Stand-in for Glide's GifFrameLoader (renamed app.gif.GifFrameLoader): the decoder and its data.
package app.gif;

import java.nio.ByteBuffer;

public class GifFrameLoader {
    public final Decoder decoder = new Decoder();

    public static final class Decoder {
        public ByteBuffer data;
    }
}
