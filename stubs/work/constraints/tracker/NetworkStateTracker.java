// Stand-in for WorkManager's internal NetworkStateTracker24 (androidx.work keeps it internal): the tracker
// that NetworkStateCallback kind 6 updates with the active network state.
package work.constraints.tracker;

import android.net.ConnectivityManager;

public class NetworkStateTracker {
    public ConnectivityManager manager;

    public void update(Object state) {
        throw new UnsupportedOperationException("WorkManager's network tracker is not in this build");
    }
}
