// Stand-in for Samsung SmartView's Search: the shared TV search and the listeners it reports to.
// While started it searches by SSDP for the SmartView service (M-SEARCH to SsdpSearch.address, the
// discovery address setting), reads each answering TV's /api/v2/ record (id, name, type, uri) and tells
// deviceAddedListener, on the main thread, of each TV found in this search. The one-letter fields are
// the SDK's own, read by the merged TypedDelegate: e = start count, h = searching, b = providers,
// c = providers to remove, i = services found, k and f = the lost-service listener slots.
package app.network.callback;

import android.content.Context;
import android.net.Uri;

import com.connectsdk.discovery.SsdpSearch;
import com.connectsdk.service.TvService;
import com.samsung.multiscreen.b_2;

import org.json.JSONObject;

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

    private final SsdpSearch search = new SsdpSearch("urn:samsung.com:service:MultiScreenService:1", this::onLocation);

    public static synchronized DeviceRegistry getInstance(Context context) {
        if (instance == null) instance = new DeviceRegistry();
        return instance;
    }

    // Each start is a new search, so the listener hears again of the TVs that still answer.
    public synchronized void start() {
        e++;
        h = true;
        synchronized (i) {
            i.clear();
        }
        search.start();
    }

    public synchronized void stop() {
        e = 0;
        h = false;
        search.stop();
    }

    private void onLocation(String location) {
        TvService.Answer answer = new TvService(location, "").request("", null);
        if (answer.status != 200) return;
        b_2 service;
        try {
            JSONObject json = new JSONObject(answer.body);
            service = new b_2(json.getString("id"), json.getString("name"), json.optString("type"),
                    Uri.parse(json.getString("uri")), false);
        } catch (Exception ex) {
            return;
        }
        synchronized (i) {
            for (Object known : i) {
                if (((b_2) known).e(service)) return;
            }
            i.add(service);
        }
        TvService.runOnUi(() -> {
            DeviceAddedListener listener = deviceAddedListener;
            if (listener != null) listener.onServiceAdded(service);
        });
    }
}
