/*
 * Stream handler that rejects every incoming stream by closing it with REFUSED_STREAM.
 */
package app.net.http2;

import okhttp3.internal.http2.ErrorCode;

public final class RefuseStreamHandler extends StreamHandler {
    @Override
    public final void onStream(Http2Stream http2Stream) throws java.io.IOException {
        http2Stream.close(ErrorCode.REFUSED_STREAM, null);
    }
}
