// Stand-in for Firebase Crashlytics' analytics event logger (renamed analytics.AnalyticsEventLogger).
package analytics;

import android.os.Bundle;

public interface AnalyticsEventLogger {
    void logEvent(Bundle bundle);
}
