/*
 * Discovery route with a fixed route name and label. It receives a TaggedHolder and a
 * RegistrarService through attach. stop passes itself and both of those to handleKnownDevices, and
 * a network event that reports disconnection triggers stop.
 */
package app.discovery;

import app.holder.TaggedHolder;
import connection.NetworkEvent;
import registrar.RegistrarService;

import java.util.HashMap;

public final class ProtocolRoute extends AbstractRoute {
    /**
     * Maps the names inet and cloud to other protocol names. The map is static, so every instance
     * shares one map, filled once when the class loads.
     */
    public static final HashMap protocolAliases = new HashMap<>();

    static {
        protocolAliases.put("inet", "icinet");
        protocolAliases.put("cloud", "ictcomm");
    }

    public final String label;
    public TaggedHolder registry;
    public RegistrarService callbacks;
    public final String route;

    public ProtocolRoute(String route, String label) {
        super();
        this.route = route;
        this.label = label;
    }

    @Override
    public final void onUpdate(NetworkEvent event) {
        if(!event.connected) {
            this.stop();
        }
    }

    @Override
    public final String getLabel() {
        return this.label;
    }

    @Override
    public final void attach(TaggedHolder holder, RegistrarService callbacks) {
        this.registry = holder;
        this.callbacks = callbacks;
    }

    @Override
    public final String getRouteName() {
        return this.route;
    }

    @Override
    public final void stop() {
        // registry and callbacks stay null until attach runs, so a stop before attach passes nulls
        // on.
        app.discovery2.AppUtils.handleKnownDevices(this, this.registry, this.callbacks);
    }
}
