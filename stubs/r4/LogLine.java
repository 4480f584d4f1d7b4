// Part of the measurement SDK stand-ins (r4, GMS measurement is not served): one log level of the SDK's
// logger, written to the Android log.
package r4;

import android.util.Log;

public class LogLine {
    private final int priority;

    public LogLine(int priority) { this.priority = priority; }

    public void e(String message) { Log.println(priority, "FA", String.valueOf(message)); }

    public void c(Object arg, String message) { e(message + ": " + arg); }

    public void b(Object arg1, Object arg2, String message) { e(message + ": " + arg1 + ", " + arg2); }

    public void d(Object arg1, String message, Object arg2, Object arg3) { e(message + ": " + arg1 + ", " + arg2 + ", " + arg3); }
}
