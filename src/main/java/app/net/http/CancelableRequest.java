/*
 * Future for one HTTP call that also releases what the call holds: when the base cancel()
 * succeeds, it replaces the socket's data callback with a no-op and closes it, then cancels the
 * timeout handle stored in key.
 */
package app.net.http;

import client.HttpEngine;
import future.ResultFuture;
import lifecycle.DataSource;
import lifecycle.SocketStream;
import noop.NoopCallback;

public final class CancelableRequest extends ResultFuture {
    public Object key;
    public SocketStream sink;

    public DispatchTask task;
    public final HttpEngine owner;

    public CancelableRequest(HttpEngine owner) {
        this.owner = owner;
    }

    @Override
    public final boolean cancel() {
        if (!super.cancel()) {
            return false;
        }

        DataSource sk = this.sink;
        if (sk != null) {
            sk.setDataCallback(new NoopCallback(2));
            this.sink.close();
        }

        Object k = this.key;
        if (k != null) {
            ((com.koushikdutta.async.future.Cancellable) k).cancel();
        }
        return true;
    }

}
