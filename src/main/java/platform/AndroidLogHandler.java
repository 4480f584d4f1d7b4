/*
 * Writes the engine's log lines and metrics to logcat.
 */
package platform;

import android.content.Context;
import android.util.Log;

/**
 * Sends the engine's logs and metrics to logcat.
 */
public final class AndroidLogHandler implements com.amazon.whisperlink.util.Log.LogHandler {
    public final Context context;

    public AndroidLogHandler(Context context) {
        this.context = context;
    }

    @Override
    public void log(int level, String tag, String message, Throwable error) {
        // level is passed to Log.println as the logcat priority unchanged; when there is an error,
        // its stack trace follows the message on a new line.
        Log.println(level, tag, error == null ? message : message + "\n" + Log.getStackTraceString(error));
    }

    @Override
    public void metric(String name, Metrics kind, double value) {
        // Every metric is logged at debug level under one tag as kind, name and value, e.g. "kind
        // size=2.5".
        Log.d("WPMetrics", kind + " " + name + "=" + value);
    }
}
