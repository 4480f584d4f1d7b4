// Stand-in for AndroidAsync's response receive-headers callback as the merged code names it (renamed
// component.ActivityComponentHolder, kind 6): an error ends the response; otherwise the headers arrived, so the
// call's timeout is removed.
package component;

import app.net.http.ResponseHandler;

import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.future.Cancellable;

public class ActivityComponentHolder implements CompletedCallback {
    public final Object owner;
    public final int kind;

    public ActivityComponentHolder(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onCompleted(Exception e) {
        ResponseHandler response = (ResponseHandler) owner;
        if (e != null) {
            response.report(e);
        } else if (!response.call.isCancelled() && response.call.key != null) {
            ((Cancellable) response.call.key).cancel();
        }
    }
}
