// Stand-in for Firebase Analytics' connector registrar: the factory of its analytics connector
// component. No analytics service here, so it hands out the connector stand-in.
package com.google.firebase.analytics.connector.internal;

import connector.AnalyticsConnector;
import connector.AnalyticsConnectorImpl;
import inject.DependencyContainer;

public final class AnalyticsConnectorRegistrar {
    private static AnalyticsConnector connector;

    public static synchronized AnalyticsConnector _lambda$getComponents$0(DependencyContainer container) {
        if (connector == null) connector = new AnalyticsConnectorImpl();
        return connector;
    }
}
