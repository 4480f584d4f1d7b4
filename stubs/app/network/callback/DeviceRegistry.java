// Stand-in for Samsung SmartView's Search: the shared TV search and the listeners it reports to. It
// has no search providers, so start() finds nothing. The one-letter fields are the SDK's own, read by
// the merged TypedDelegate: e = start count, h = searching, b = providers, c = providers to remove,
// i = services found, k and f = the lost-service listener slots.
package app.network.callback;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class DeviceRegistry {
    private static DeviceRegistry instance;

    public int e;
    public boolean h;
    public final ArrayList<DeviceEntry> b = new ArrayList<>();
    public final ArrayList<DeviceEntry> c = new ArrayList<>();
    public final List i = new ArrayList();
    public Object k;
    public Object f;

    public DeviceAddedListener deviceAddedListener;
    public DeviceRemovedListener deviceRemovedListener;

    public static synchronized DeviceRegistry getInstance(Context context) {
        if (instance == null) instance = new DeviceRegistry();
        return instance;
    }

    public synchronized void start() {
        e++;
        h = true;
    }

    public synchronized void stop() {
        e = 0;
        h = false;
    }
}
