package app.shared;

import java.util.HashMap;

/**
 * Data exporters: secondary maps an exporter to its providers, primary maps a provider back.
 */
public final class ServiceRegistrarStore {
    private static final ServiceRegistrarStore INSTANCE = new ServiceRegistrarStore();
    public final HashMap primary = new HashMap();
    public final HashMap secondary = new HashMap();

    public static ServiceRegistrarStore getInstance() {
        return INSTANCE;
    }
}
