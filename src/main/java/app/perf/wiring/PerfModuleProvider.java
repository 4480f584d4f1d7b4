/*
 * Injection provider that builds a new PerfMonitor on every get call from seven injected
 * providers. get asks each provider in turn, casts each result to the type PerfMonitor's
 * constructor expects, and passes the values in that order. Nothing is cached here, so whether the
 * dependencies are shared between monitors depends on the providers themselves.
 */
package app.perf.wiring;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import config.AppConfig;

import core.CoreApp;

import events.EventSource;

import javax.inject.Provider;

import modules.ManagerProvider;
import modules.ModuleProvider;

import transport.TransportConfig;

public final class PerfModuleProvider implements Provider {
    public final ModuleProvider cacheProvider;
    public final ModuleProvider eventProvider;
    public final ModuleProvider logProvider;
    public final ManagerProvider remoteConfigProvider;
    public final ManagerProvider sessionManagerProvider;
    public final ModuleProvider tracerProvider;
    public final ManagerProvider transportProvider;

    /**
     * get reads the fields in this same positional order.
     */
    public PerfModuleProvider(
            ModuleProvider tracerProvider,
            ModuleProvider logProvider,
            ModuleProvider eventProvider,
            ModuleProvider cacheProvider,
            ManagerProvider remoteConfigProvider,
            ManagerProvider transportProvider,
            ManagerProvider sessionManagerProvider
    ) {
        this.tracerProvider = tracerProvider;
        this.logProvider = logProvider;
        this.eventProvider = eventProvider;
        this.cacheProvider = cacheProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.transportProvider = transportProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public final Object get() {
        // A provider that yields a different type fails here with ClassCastException. Both
        // logProvider and cacheProvider must yield AppConfig.
        CoreApp tracer = (CoreApp) this.tracerProvider.get();
        AppConfig log = (AppConfig) this.logProvider.get();
        EventSource event = (EventSource) this.eventProvider.get();
        AppConfig cache = (AppConfig) this.cacheProvider.get();
        RemoteConfigManager remoteConfig = (RemoteConfigManager) this.remoteConfigProvider.get();
        TransportConfig transport = (TransportConfig) this.transportProvider.get();
        SessionManager sessionManager = (SessionManager) this.sessionManagerProvider.get();
        // Arguments are positional. Swapping log and cache, which are both AppConfig, would still
        // compile but would mix them up.
        return new PerfMonitor(tracer, log, event, cache, remoteConfig, transport, sessionManager);
    }
}
