/*
 * Keeps one process-wide map from jmDNS instances to their DNS task starters, reached through a
 * lazily built double-checked singleton.
 */
package service.bridge;

import javax.jmdns.impl.DNSTaskStarter;
import javax.jmdns.impl.JmDNSImpl;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class ServiceTypeCache {
    public static final AtomicReference screenView = new AtomicReference();
    /**
     * The field is volatile, so a thread that sees a non-null instance also sees its finished
     * constructor.
     */
    public static volatile ServiceTypeCache instance = null;
    public final ConcurrentHashMap entries;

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
    public final DNSTaskStarter lookup(final JmDNSImpl key) {
        final ConcurrentHashMap entries = this.entries;
        DNSTaskStarter entry = (DNSTaskStarter) entries.get(key);
        if (entry == null) {
            if (screenView.get() != null) {
                throw new ClassCastException();
            }
            // putIfAbsent followed by a fresh get means racing callers all receive whichever
            // starter was stored first, and a losing thread's new starter is dropped.
            entries.putIfAbsent(key, new DNSTaskStarter.DNSTaskStarterImpl(key));
            entry = (DNSTaskStarter) entries.get(key);
        }
        return entry;
    }
}
