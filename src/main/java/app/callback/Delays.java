package app.callback;

import com.amazon.whisperlink.service.DeviceCallback;

import app.discovery.CallbackConnectionCache;
import app.lifecycle.DispatchTask;
import app.thrift.service.ClientFactory;

import connection.AppUtils;
import connection.CallbackAction;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.apache.thrift.TException;

/**
 * The registered device callbacks and their clients, keyed by callback service id. Calls to one
 * callback run one at a time on the data executor.
 */
public final class Delays {
    /** Callback service id to its connection (CallbackConnectionCache), or to a client attached by hand. */
    public final Object connections = new HashMap<String, Object>();
    public final Object guard = new ReentrantReadWriteLock();
    private final HashMap<String, DeviceCallback> callbacks = new HashMap<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private ReentrantReadWriteLock lock() {
        return (ReentrantReadWriteLock) guard;
    }

    private static String keyOf(DeviceCallback callback) {
        if (callback == null || callback.c == null || AppUtils.isEmpty(callback.c.b)) {
            throw new IllegalArgumentException("Callback has no service id");
        }
        return callback.c.b;
    }

    /** clientFactory builds the client of the callback's interface on its connection (CallbackConnectionCache). */
    public void addCallback(DeviceCallback callback, Object clientFactory, Class callbackInterface) {
        String key = keyOf(callback);
        lock().writeLock().lock();
        try {
            callbacks.put(key, callback);
            if (clientFactory instanceof ClientFactory) {
                ((HashMap<String, Object>) connections).put(key, new CallbackConnectionCache(callback, (ClientFactory) clientFactory));
            }
        } finally {
            lock().writeLock().unlock();
        }
    }

    /** The client that dispatch hands to each action for this callback. */
    public void attachClient(DeviceCallback callback, Object client) {
        lock().writeLock().lock();
        try {
            ((HashMap<String, Object>) connections).put(keyOf(callback), client);
        } finally {
            lock().writeLock().unlock();
        }
    }

    public void removeCallback(DeviceCallback callback) {
        String key = keyOf(callback);
        lock().writeLock().lock();
        try {
            callbacks.remove(key);
            removeCallbackConnection(key);
        } finally {
            lock().writeLock().unlock();
        }
    }

    public Set getCallbacks() {
        lock().readLock().lock();
        try {
            return new HashSet<>(callbacks.values());
        } finally {
            lock().readLock().unlock();
        }
    }

    /**
     * Runs action on the callback's client; without a client the action is told it failed. A callback with its
     * own connection goes through the SDK's dispatch task (DispatchTask kind 2), one call at a time on that
     * connection's executor.
     */
    public void dispatch(final DeviceCallback callback, final CallbackAction action) {
        final Object client;
        lock().readLock().lock();
        try {
            client = ((HashMap<String, Object>) connections).get(keyOf(callback));
        } finally {
            lock().readLock().unlock();
        }
        if (client instanceof CallbackConnectionCache) {
            ((CallbackConnectionCache) client).executor.execute(new DispatchTask(this, callback, action, client, 2));
            return;
        }
        executor.execute(() -> {
            try {
                if (client == null) {
                    // 1012 is the platform's code for a callback that cannot be reached.
                    action.onConnectFailed(1012);
                    return;
                }
                action.invoke(client);
            } catch (TException e) {
                AppUtils.error("CallbackConnectionCache", "Callback failed: " + AppUtils.describeCallback(callback), e);
            }
        });
    }

    public void clear() {
        lock().writeLock().lock();
        try {
            callbacks.clear();
            ((HashMap) connections).clear();
        } finally {
            lock().writeLock().unlock();
        }
    }

    /** Callers hold the write lock. */
    public void removeCallbackConnection(String key) {
        Object connection = ((HashMap) connections).remove(key);
        if (connection instanceof CallbackConnectionCache) {
            ((CallbackConnectionCache) connection).callbackConnection.close();
        }
        callbacks.remove(key);
    }
}
