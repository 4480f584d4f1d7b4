// Stand-in for Firebase's analytics connector (renamed connector.AnalyticsConnector).
package connector;

public interface AnalyticsConnector {
}
