// Stand-in for Samsung SmartView's SearchProvider: one way of searching (mDNS, MSF). a_5 = still
// searching, b = the services it has found.
package app.network.callback;

import java.util.concurrent.CopyOnWriteArrayList;

public class DeviceEntry {
    public boolean a_5;
    public final CopyOnWriteArrayList b = new CopyOnWriteArrayList();
}
