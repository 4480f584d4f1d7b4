// Stand-in for Samsung SmartView's error report runnable (renamed dispatch.ErrorNotifier): kind 0 a transport
// error, kind 1 a response that failed to parse, both for the request's callback.
package dispatch;

import app.shared.ProviderFactory;

public class ErrorNotifier implements Runnable {
    public final ProviderFactory callback;
    public final Exception error;
    public final int kind;

    public ErrorNotifier(ProviderFactory callback, Exception error, int kind) {
        this.callback = callback;
        this.error = error;
        this.kind = kind;
    }

    // The SmartView Result this reaches is not in this build (its HTTP helper sends nothing).
    @Override
    public void run() {
    }
}
