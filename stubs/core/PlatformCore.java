// Stand-in for WhisperLink's platform core (renamed core.PlatformCore): the registered explorers and the
// registrar. AndroidPlatformManager.startDiscovery fills the explorers.
package core;

import app.discovery.RouteHandler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PlatformCore {
    private static final PlatformCore INSTANCE = new PlatformCore();

    public final Map<String, RouteHandler> explorers = new ConcurrentHashMap<>();

    public static PlatformCore getInstance() {
        return INSTANCE;
    }

    /** The registrar served under "amzn.reg" once the platform runs; null before. */
    public app.discovery.ServiceRegistrar getRegistrar() {
        return (app.discovery.ServiceRegistrar) com.amazon.whisperlink.services.b_2.s.get("amzn.reg");
    }
}
