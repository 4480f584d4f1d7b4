// Stand-in for Samsung SmartView's HTTP helper (renamed http.Requests).
package http;

import android.net.Uri;

public final class Requests {
    private Requests() {
    }

    public static void get(Uri uri, int timeoutMs, Object callback) {
        throw new UnsupportedOperationException("Samsung SmartView is not in this build");
    }
}
