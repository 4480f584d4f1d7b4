// Stand-in for Firebase Analytics connector's event-name sets (renamed analytics.EventSets): the names
// its listeners never forward. The SDK's list can't be had, so none is excluded.
package analytics;

import com.google.common.collect.ImmutableSet;

public final class EventSets {
    public static final ImmutableSet<String> excluded = ImmutableSet.of();
}
