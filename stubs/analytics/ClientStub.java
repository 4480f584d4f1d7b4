// Stand-in for GMS measurement's R8-renamed client (analytics.ClientStub): its app id and logger.
package analytics;

import android.util.Log;

public class ClientStub {
    public String appId;
    public Logger logger;

    // The logger is set once the client is initialized.
    public static void checkInitialized(Logger logger) {
        if (logger == null) throw new IllegalStateException("Component not created");
    }

    public static class Logger {
        public final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        public boolean isLoggable(int level) {
            return Log.isLoggable(tag, level);
        }
    }
}
