// Stand-in for OkHttp's Http2Reader (renamed app.net.http2.Http2Reader) as ReaderLoop drives it: the served
// library's reader, handing each frame to the handler it is given (the frame-handler role of OkHttp's reader
// runnable, which the tree's ReaderLoop does not carry).
package app.net.http2;

import java.io.Closeable;
import java.io.IOException;

import okio.BufferedSource;

public class Http2Reader implements Closeable {
    public final okhttp3.internal.http2.Http2Reader reader;

    public Http2Reader(BufferedSource source, boolean client) {
        this.reader = new okhttp3.internal.http2.Http2Reader(source, client);
    }

    public boolean nextFrame(boolean requireSettings, Object handler) throws IOException {
        return reader.nextFrame(requireSettings, (okhttp3.internal.http2.Http2Reader.Handler) handler);
    }

    @Override
    public void close() throws IOException {
        reader.close();
    }
}
