// Stand-in for AndroidAsync's no-op completed callback (renamed noop.TimeoutConfig).
package noop;

import com.koushikdutta.async.callback.CompletedCallback;

public class TimeoutConfig implements CompletedCallback {
    public final int kind;

    public TimeoutConfig(int kind) {
        this.kind = kind;
    }

    @Override
    public void onCompleted(Exception e) {
    }
}
