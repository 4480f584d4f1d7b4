// Stand-in for the Adjust SDK (not served here): there is no Adjust backend, so nothing is sent; it keeps
// what the app handed it, in order, so a run or test can see what would have gone to Adjust.
package com.adjust.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Adjust {
    /** Events, Play Store subscriptions and ad revenue records, as tracked. */
    public static final List<Object> tracked = Collections.synchronizedList(new ArrayList<>());

    public static void initSdk(AdjustConfig config) {}

    public static void trackEvent(AdjustEvent event) { tracked.add(event); }

    public static void trackPlayStoreSubscription(AdjustPlayStoreSubscription subscription) { tracked.add(subscription); }

    public static void trackAdRevenue(AdjustAdRevenue adRevenue) { tracked.add(adRevenue); }
}
