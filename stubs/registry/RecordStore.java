// Stand-in for WhisperLink's discovery-record store (renamed registry.RecordStore).
package registry;

import discovery.Explorer;
import discovery.RouteChange;
import discovery.ServiceRecord;

import java.util.HashMap;
import java.util.List;

public class RecordStore {
    public final Object outerLock = new Object();
    public final Object innerLock = new Object();
    public final HashMap<String, ServiceRecord> records = new HashMap<>();

    public RecordStore(int capacity) {
    }

    public List<RouteChange> addServices(Explorer explorer, List<?> services) {
        throw new UnsupportedOperationException("The WhisperLink platform is not in this build");
    }

    public List<RouteChange> collectAll() {
        throw new UnsupportedOperationException("The WhisperLink platform is not in this build");
    }

    public static Object recordOf(ServiceRecord record) {
        throw new UnsupportedOperationException("The WhisperLink platform is not in this build");
    }
}
