// Stand-in for the GMS measurement log (zzgo) with its debug and warning channels.
package measurement;

import android.util.Log;

public class MeasurementLog {
    public final Channel debugLog = new Channel(Log.DEBUG);
    public final Channel warningLog = new Channel(Log.WARN);
    public final Channel error = new Channel(Log.ERROR);
    // The same channels as other merged callers name them.
    public final Channel errors = error;
    public final Channel warnings = warningLog;
    public final Channel errorLog = error;
    public final Channel warnLog = warningLog;

    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void logValue(Object value, String message) {
            Log.println(priority, "FA", message + " " + value);
        }

        public void logValues(Object first, Object second, String message) {
            Log.println(priority, "FA", message + " " + first + ", " + second);
        }

        public void logWithArg(Object value, String message) {
            log(value, message);
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }

        public void log(Object value, String message) {
            Log.println(priority, "FA", message + " " + value);
        }

        public void log(Object appId, String message, Object first, Object second) {
            Log.println(priority, "FA", message + " " + appId + ", " + first + ", " + second);
        }
    }
}
