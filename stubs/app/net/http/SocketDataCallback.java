// Stand-in for AndroidAsync's data callback that drops what a closed response still receives
// (renamed app.net.http.SocketDataCallback).
package app.net.http;

import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.callback.DataCallback;

public class SocketDataCallback implements DataCallback {
    public final Object owner;
    public final int kind;

    public SocketDataCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onDataAvailable(DataEmitter emitter, ByteBufferList bb) {
        bb.recycle();
    }
}
