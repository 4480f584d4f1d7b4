// Stand-in for Samsung SmartView's error report runnable for a response whose status is not 200 (renamed
// dispatch.StatusNotifier).
package dispatch;

import java.util.Map;

import app.net.http.ResponseHandler;
import app.shared.ProviderFactory;

public class StatusNotifier implements Runnable {
    public final ProviderFactory callback;
    public final Map content;
    public final long code;
    public final ResponseHandler response;

    public StatusNotifier(ProviderFactory callback, Map content, long code, ResponseHandler response) {
        this.callback = callback;
        this.content = content;
        this.code = code;
        this.response = response;
    }

    // The SmartView Result this reaches is not in this build (its HTTP helper sends nothing).
    @Override
    public void run() {
    }
}
