// Stand-in for Samsung SmartView's Search.OnServiceFoundListener: told of each TV the search finds.
package app.network.callback;

import com.samsung.multiscreen.b_2;

public interface DeviceAddedListener {
    void onServiceAdded(b_2 service);
}
