// Stand-in for AndroidAsync's BufferedDataSink writable callback (renamed adapters.CallbackAdapter, kind 3):
// when the wrapped socket can take more, the buffered sink drains.
package adapters;

import app.lifecycle.BufferedAsyncSocket;

import com.koushikdutta.async.callback.WritableCallback;

public class CallbackAdapter implements WritableCallback {
    public final Object target;
    public final int kind;

    public CallbackAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onWriteable() {
        ((BufferedAsyncSocket) target).tryDrain();
    }
}
