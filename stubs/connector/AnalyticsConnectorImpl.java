// Stand-in for Firebase Analytics' connector implementation: no analytics service here, so events go nowhere.
package connector;

import android.os.Bundle;

public class AnalyticsConnectorImpl implements AnalyticsConnector {
    public void logEvent(String origin, Bundle params, String name) {
    }
}
