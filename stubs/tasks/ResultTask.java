// Stand-in for Samsung SmartView's R8-merged result runnable (renamed tasks.ResultTask): kind 13 hands a
// parsed response to the request's callback.
package tasks;

import java.util.Map;

import app.shared.ProviderFactory;

public class ResultTask implements Runnable {
    public final ProviderFactory callback;
    public final Map content;
    public final int kind;

    public ResultTask(ProviderFactory callback, boolean classTag, Map content, int kind) {
        this.callback = callback;
        this.content = content;
        this.kind = kind;
    }

    // The SmartView Result this reaches is not in this build (its HTTP helper sends nothing).
    @Override
    public void run() {
    }
}
