package common;

/**
 * A value with an active flag, guarded by its own monitor where callers need it.
 */
public final class StateHolder {
    public final int kind;
    public volatile boolean active;
    public Object value;

    public StateHolder(int kind, boolean active) {
        this.kind = kind;
        this.active = active;
    }
}
