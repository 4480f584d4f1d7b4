package app.state;

/**
 * Options for the registrar's own callback connection, and whether it is ready.
 */
public final class StateHolder {
    public Object options;
    public boolean ready;
}
