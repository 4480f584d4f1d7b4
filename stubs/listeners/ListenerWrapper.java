// Stand-in for the WhisperLink SDK's listener wrapper (renamed listeners.ListenerWrapper): equal when the
// wrapped listeners are the same object.
package listeners;

public class ListenerWrapper {
    public final Object listener;

    public ListenerWrapper(Object listener) {
        this.listener = listener;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ListenerWrapper && ((ListenerWrapper) o).listener == listener;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(listener);
    }
}
