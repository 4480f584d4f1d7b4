// Stand-in for Crashlytics' analytics event receiver as R8 renamed it (analytics.AnalyticsEventReceiver):
// told each analytics event, by name and parameters.
package analytics;

import android.os.Bundle;

public interface AnalyticsEventReceiver {
    void onEvent(Bundle params, String name);
}
