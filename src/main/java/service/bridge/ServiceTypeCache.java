package service.bridge;

import javax.jmdns.impl.d_2;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class ServiceTypeCache {
    public static final AtomicReference screenView = new AtomicReference();
    public static volatile ServiceTypeCache instance = null;
    public final ConcurrentHashMap entries;

    /**
     * Double-checked locking; instance is volatile so a thread skipping the lock never sees a
     * partly built cache.
     */
    public static ServiceTypeCache getInstance() {
        if (ServiceTypeCache.instance == null) {
            synchronized (ServiceTypeCache.class) {
                if (ServiceTypeCache.instance == null) {
                    ServiceTypeCache.instance = new ServiceTypeCache();
                }
                return ServiceTypeCache.instance;
            }
        }
        return ServiceTypeCache.instance;
    }

    public ServiceTypeCache() {
        super();
        this.entries = new ConcurrentHashMap(20);
    }

    // Returns the cached entry for the key, creating it on first use.
    public final ServiceTypeEntry lookup(final d_2 key) {
        final ConcurrentHashMap entries = this.entries;
        ServiceTypeEntry entry = (ServiceTypeEntry) entries.get(key);
        if (entry == null) {
            if (screenView.get() != null) {
                throw new ClassCastException();
            }
            // Re-reading after putIfAbsent makes racing callers on one key all get the entry that
            // won; a losing new entry is dropped.
            entries.putIfAbsent(key, new DefaultServiceTypeEntry(key));
            entry = (ServiceTypeEntry) entries.get(key);
        }
        return entry;
    }
}
