/*
 * Gives every RouteHandler call an empty body, so a route subclass overrides only the steps it
 * uses and the rest do nothing.
 */
package app.discovery;

import app.holder.TaggedHolder;
import connection.NetworkEvent;
import registrar.RegistrarService;

/**
 * A route with nothing to do on each lifecycle call; subclasses override what they use.
 */
public abstract class AbstractRoute implements RouteHandler {
    @Override
    public void start() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void refresh() {
    }

    /**
     * Keeps neither argument; a subclass that needs the holder or callbacks must override this and
     * store them.
     */
    @Override
    public void attach(TaggedHolder holder, RegistrarService callbacks) {
    }

    @Override
    public void reset() {
    }

    @Override
    public void onUpdate(NetworkEvent event) {
    }

    @Override
    public void resume() {
    }

    @Override
    public void flush() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void clearDiscoveryManagerCache() {
    }
}
