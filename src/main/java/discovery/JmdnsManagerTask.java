/*
 * Carries out one JmdnsManager operation, chosen by an integer id, against a shared StateHolder.
 * Every branch first checks the holder's active flag. An inactive stop is ignored quietly, while
 * any other id is logged as an out-of-order call. Ids 0 to 3 stop, search, stop searching and
 * clear all caches; any other id clears caches through clearCaches. The stop branch is the only
 * one that sets active back to false.
 */
package discovery;

import common.StateHolder;

import connection.AppUtils;

import app.discovery.DiscoveryStore;
import app.discovery.ServiceRegistrar;


import com.amazon.whisperlink.service.Description;
import com.amazon.whisperlink.util.Log;

import java.io.IOException;

public final class JmdnsManagerTask implements Runnable {
    /**
     * Selects the switch branch; values outside 0–3 fall to default.
     */
    public final int id;
    public final StateHolder jmdns;

    public JmdnsManagerTask(StateHolder jmdns, int i) {
        this.id = i;
        this.jmdns = jmdns;
    }

    @Override
    public void run() {
        switch (id) {
            case 0:
                if (!jmdns.active) {
                    AppUtils.logDebug("JmdnsManager", "Ignoring stop, already stopped.", null);
                    break;
                } else {
                    JmdnsManager jdm = (JmdnsManager) jmdns.value;
                    jdm.lastDevice = null;
                    jdm.lastSnapshot = null;
                    // Each teardown step catches its own failure so later steps still run.
                    // Unregistering catches any Exception, closing only RuntimeException, and the
                    // multicast lock is released in finally even if close throws.
                    try {
                        jdm.jmdns.unregisterAllServices();
                    } catch (final Exception e) {
                        AppUtils.logError("JmdnsManager", "failed unregistering service", e);
                    }
                    try {
                        AppUtils.logDebug("JmdnsManager", "Stopping JMDNS", null);
                        jdm.jmdns.close();
                    } catch (RuntimeException e2) {
                        AppUtils.logError("JmdnsManager", "Failed to stop JMDNS", e2);
                        AppUtils.logMetric("JMDNS_STOP_FAILURE", Log.LogHandler.Metrics.COUNTER, 1.0d);
                    } finally {
                        jdm.releaseMulticastLock();
                    }
                    // Runs while settings, serviceRegistry and sink are still set, before they are
                    // nulled below.
                    app.discovery2.AppUtils.handleKnownDevices(
                            jdm.settings, jdm.serviceRegistry, jdm.sink);
                    // Clears caches and drops the JmDNS, registry, snapshot and sink references,
                    // so later use requires them to be set up again.
                    jdm.clearAllCaches();
                    jdm.jmdns = null;
                    jdm.serviceRegistry = null;
                    jdm.snapshotHolder = null;
                    jdm.sink = null;
                    jdm.clearCaches();
                    // Set last, so the holder stays marked active for the whole teardown.
                    jmdns.active = false;
                    break;
                }
            case 1:
                if (!jmdns.active) {
                    AppUtils.logError("JmdnsManager", "Out of Order search call. This should not happen", null);
                    break;
                } else {
                    JmdnsManager jdm = (JmdnsManager) jmdns.value;
                    jdm.addServiceListener();
                    break;
                }
            case 2:
                if (!jmdns.active) {
                    AppUtils.logError("JmdnsManager", "Out of Order stopSearch call. This should not happen", null);
                    break;
                } else {
                    JmdnsManager jdm = (JmdnsManager) jmdns.value;
                    // After removing the listener, marks "mdns" stopped and invokes the
                    // registrar's callbacks with a DiscoveryStore built around the explorer.
                    jdm.removeServiceListener();
                    ServiceRegistrar serviceRegistrar =
                            (ServiceRegistrar) jdm.serviceRegistry.first;
                    JmdnsExplorer explorerToCheck = jdm.settings;
                    serviceRegistrar.explorerStatus.markStopped("mdns");
                    DiscoveryStore stoppedTask = new DiscoveryStore(explorerToCheck);
                    Description registrarDesc = ServiceRegistrar.registrarDescription;
                    serviceRegistrar.invokeCallbacks(stoppedTask);
                    break;
                }
            case 3:
                if (!jmdns.active) {
                    AppUtils.logError("JmdnsManager", "Out of Order clearDiscoveredCache call. This should not happen", null);
                    break;
                } else {
                    ((JmdnsManager) jmdns.value).clearAllCaches();
                    break;
                }
            // Reached for id 4 from clearDiscoveryManagerCache and for any other unlisted id.
            default:
                if (!jmdns.active) {
                    AppUtils.logError("JmdnsManager", "Out of Order clearCacheForDiscoveryManager2 call. This should not happen", null);
                    break;
                } else {
                    ((JmdnsManager) jmdns.value).clearCaches();
                    break;
                }
        }
    }
}
