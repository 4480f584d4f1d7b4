/*
 * Contract for a discovery route: it exposes a label and a route name, is attached to a holder and
 * a registrar, and receives network updates.
 */
package app.discovery;

import app.holder.TaggedHolder;
import connection.NetworkEvent;
import registrar.RegistrarService;

public interface RouteHandler {

    String getLabel();

    void start();

    void pause();

    void refresh();

    void attach(TaggedHolder holder, RegistrarService callbacks);

    void reset();

    void onUpdate(NetworkEvent event);

    void resume();

    String getRouteName();

    void flush();

    void stop();

    void clearDiscoveryManagerCache();
}
