// Stand-in for Firebase components' LazySet as R8 renamed it (components.ProviderQueue): providers queue
// until the values are made, then their values are added directly.
package components;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import providers.AppConfig;

public class ProviderQueue {
    public volatile Set<Object> values;
    public final Set<AppConfig> pendingProviders = ConcurrentHashMap.newKeySet();
}
