/*
 * Serves as the mDNS handler for the inet route. Each lifecycle call becomes a JmdnsManagerTask,
 * ThreeArgTask or ValueTask built around one lazily created StateHolder wrapping a JmdnsManager.
 * JmdnsManagerTask checks that holder's active flag to reject calls made while the manager is
 * inactive. attach stores the listener and callback before calling start, so start and flush rely
 * on attach having run. Network events switch between start and stop.
 */
package discovery;

import common.StateHolder;

import connection.AppUtils;
import connection.NetworkEvent;
import connection.TaskRunner;

import app.discovery.RouteHandler;
import app.discovery.ServiceRegistrar;

import app.holder.TaggedHolder;

import platform.PlatformManager;

import registrar.RegistrarService;

import runnables.ThreeArgTask;

import tasks.FlushTask;

import work.ValueTask;

import android.content.Context;

import com.amazon.whisperlink.service.Description;
import com.amazon.whisperlink.service.Device;

/**
 * Each lifecycle call is handed to TaskRunner.runTask under a fixed task name instead of running
 * inline.
 */
public final class JmdnsExplorer implements RouteHandler {

    /**
     * Null until the first getManager call; read it through getManager instead.
     */
    public StateHolder manager;
    public final Context context;
    public volatile TaggedHolder listener;
    public volatile RegistrarService callback;
    /**
     * Only start and stop check this flag; the other lifecycle calls schedule their tasks
     * regardless.
     */
    public volatile boolean enabled = true;

    public JmdnsExplorer(Context context) {

        this.context = context;
        // The returned instance is not kept.
        PlatformManager.getInstance();
        enabled = true;
    }

    @Override
    public String getLabel() {
        return "mdns";
    }

    @Override
    public String getRouteName() {
        return "inet";
    }

    @Override
    public synchronized void reset() {
        StateHolder holder = getManager();
        // Task id 3 clears all caches, but only while the holder is active.
        TaskRunner.runTask("JmdnsManager_clrCache", new JmdnsManagerTask(holder, 3));
    }

    @Override
    public void flush() {
        // Requires listener to be set by attach. Its first element is cast to ServiceRegistrar,
        // which invokes its callbacks with a FlushTask built around this explorer.
        ServiceRegistrar registrar = (ServiceRegistrar) listener.first;
        FlushTask task = new FlushTask(this);
        Description registrarDesc = ServiceRegistrar.registrarDescription;
        registrar.invokeCallbacks(task);
    }

    @Override
    public void attach(TaggedHolder listener, RegistrarService callback) {
        this.listener = listener;
        this.callback = callback;
        start();
    }

    @Override
    public synchronized void stop() {
        if (enabled) {
            StateHolder holder = getManager();
            // Task id 0 performs the full teardown in JmdnsManagerTask.
            TaskRunner.runTask("JmdnsManager_stop", new JmdnsManagerTask(holder, 0));
        } else {
            AppUtils.logInfo("JmdnsExplorer", "JmdnsExplorer is not enabled - stop ignored.", null);
        }
    }

    public synchronized void start() {
        if (enabled) {
            StateHolder holder = getManager();
            TaggedHolder currentListener = listener;
            RegistrarService currentCallback = callback;
            // Copies the volatile listener and callback into locals, so the task receives the pair
            // as it stood at this moment.
            TaskRunner.runTask("JmdnsManager_start", new ThreeArgTask(holder, currentListener, currentCallback, 2));
        } else {
            AppUtils.logInfo("JmdnsExplorer", "JmdnsExplorer is not enabled. Skipping start", null);
        }
    }

    @Override
    public void pause() {
        StateHolder holder = getManager();
        // Task id 2 removes the service listener and reports the mdns explorer as stopped.
        TaskRunner.runTask("JmdnsManager_stopSrch", new JmdnsManagerTask(holder, 2));
    }

    @Override
    public void resume() {
        StateHolder holder = getManager();
        // Task id 1 adds the service listener again.
        TaskRunner.runTask("JmdnsManager_srch", new JmdnsManagerTask(holder, 1));
    }

    @Override
    public void clearDiscoveryManagerCache() {
        StateHolder holder = getManager();
        // Id 4 matches no explicit case, so JmdnsManagerTask's default branch runs clearCaches.
        TaskRunner.runTask("JmdnsManager_clrCacheDM2", new JmdnsManagerTask(holder, 4));
    }

    @Override
    public void refresh() {
        StateHolder holder = getManager();
        Device device = AppUtils.getLocalDevice();
        // Submits two separately named ValueTasks: one carrying the local device, then one
        // carrying the local description.
        TaskRunner.runTask("JmdnsManager_rstSrch", new ValueTask(holder, false, device, 6));
        StateHolder holder2 = getManager();
        Description description = AppUtils.getLocalDescription();
        TaskRunner.runTask("JmdnsManager_addDR", new ValueTask(holder2, false, description, 7));
    }

    @Override
    public void onUpdate(NetworkEvent event) {
        AppUtils.logInfo("JmdnsExplorer", "onNetworkEvent " + event.toString(), null);
        // A connected event starts the manager and any other event stops it. Both only log when
        // enabled is false.
        if (event.connected) {
            start();
        } else {
            stop();
        }
    }

    /**
     * Builds the holder once under the explorer's lock, so concurrent callers share one instance.
     * active starts false, so JmdnsManagerTask ignores stop and logs the other ids as out of order
     * until something sets it true.
     */
    public synchronized StateHolder getManager() {
        if (manager == null) {
            StateHolder holder = new StateHolder(2, false);
            holder.value = new JmdnsManager(holder, context, this);
            holder.active = false;
            manager = holder;
        }
        return manager;
    }

}
