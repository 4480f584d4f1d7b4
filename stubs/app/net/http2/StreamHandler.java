// Stand-in for OkHttp's Http2Connection.Listener (renamed app.net.http2.StreamHandler): told each new stream.
package app.net.http2;

import java.io.IOException;

public abstract class StreamHandler {
    public abstract void onStream(Http2Stream stream) throws IOException;
}
