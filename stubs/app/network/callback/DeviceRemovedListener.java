// Stand-in for Samsung SmartView's Search.OnServiceLostListener: told of each TV that leaves the network.
package app.network.callback;

import com.samsung.multiscreen.b_2;

public interface DeviceRemovedListener {
    void onServiceRemoved(b_2 service);
}
