// Stand-in for OkHttp's platform log (renamed logplatform.LogPlatform): the current platform's info log.
package logplatform;

import android.util.Log;

public final class LogPlatform {
    public static final LogPlatform current = new LogPlatform();

    public void log(String message) {
        Log.i("OkHttp", message);
    }
}
