// Stand-in for Firebase Performance's FirebasePerformance as R8 renamed it (app.perf.wiring.PerfMonitor):
// it keeps the parts it is built from and measures nothing.
package app.perf.wiring;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import config.AppConfig;
import core.CoreApp;
import events.EventSource;
import transport.TransportConfig;

public final class PerfMonitor {
    public final CoreApp app;
    public final AppConfig log;
    public final EventSource installations;
    public final AppConfig cache;
    public final RemoteConfigManager remoteConfig;
    public final TransportConfig transport;
    public final SessionManager sessionManager;

    /**
     * Only stores its arguments, whereas FirebasePerformance's constructor also sets up its
     * configuration and session handling from them.
     */
    public PerfMonitor(CoreApp app, AppConfig log, EventSource installations, AppConfig cache,
            RemoteConfigManager remoteConfig, TransportConfig transport, SessionManager sessionManager) {
        this.app = app;
        this.log = log;
        this.installations = installations;
        this.cache = cache;
        this.remoteConfig = remoteConfig;
        this.transport = transport;
        this.sessionManager = sessionManager;
    }
}
