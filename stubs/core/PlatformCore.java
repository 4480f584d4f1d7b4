// Stand-in for WhisperLink's platform core (renamed core.PlatformCore): the registered explorers and the
// registrar. The platform is not started here, so none are registered.
package core;

import discovery.Explorer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PlatformCore {
    private static final PlatformCore INSTANCE = new PlatformCore();

    public final Map<String, Explorer> explorers = new ConcurrentHashMap<>();

    public static PlatformCore getInstance() {
        return INSTANCE;
    }

    /** The registrar served under "amzn.reg" once the platform runs; null before. */
    public app.discovery.ServiceRegistrar getRegistrar() {
        return (app.discovery.ServiceRegistrar) com.amazon.whisperlink.services.b_2.s.get("amzn.reg");
    }
}
