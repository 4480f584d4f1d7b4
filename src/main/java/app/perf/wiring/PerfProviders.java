/*
 * Holds a SharedProvider that is obtained once, when the class is initialized, in a static field.
 */
package app.perf.wiring;

import perfapi.PerfApi;
import shared.SharedProvider;

public final class PerfProviders implements PerfApi {
    public static final SharedProvider sharedProvider;

    static {
        sharedProvider = SharedProvider.getInstance();
    }
}
