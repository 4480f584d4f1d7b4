// Stand-in for Firebase Performance's AndroidLogger (renamed perflog.PerfLogger): logs to logcat.
package perflog;

import android.util.Log;

public final class PerfLogger {
    private static final PerfLogger INSTANCE = new PerfLogger();

    public static PerfLogger getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.d("FirebasePerformance", message);
    }
}
