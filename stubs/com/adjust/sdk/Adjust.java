// Stand-in for the Adjust SDK (not served here): there is no Adjust backend, so nothing is sent.
package com.adjust.sdk;

public final class Adjust {
    public static void initSdk(AdjustConfig config) {}

    public static void trackEvent(AdjustEvent event) {}

    public static void trackPlayStoreSubscription(AdjustPlayStoreSubscription subscription) {}

    public static void trackAdRevenue(AdjustAdRevenue adRevenue) {}
}
