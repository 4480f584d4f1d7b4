// Stand-in for Firebase measurement's local event store (zzal): nothing is stored.
package measure;

public class EventStore {
    public Object lookup(String key) {
        return null;
    }
}
