// Reads SwipeDismissBehavior's swipe direction, a package-private field of material (no getter), for the
// swipe-to-dismiss role of weblink.AnalyticsWrapper that the build merged out of material.
package com.google.android.material.behavior;

public final class SwipeDirections {
    public static int of(SwipeDismissBehavior<?> behavior) {
        return behavior.swipeDirection;
    }
}
