/*
 * Bundles a ServiceConnection, built from a device callback and a client factory, with a private
 * single-thread executor, and starts in the open state.
 */
package app.discovery;

import app.thrift.service.ClientFactory;
import com.amazon.whisperlink.service.DeviceCallback;
import connection.NamedThreadFactory;
import connection.ServiceConnection;
import connection.TaskRunner;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class CallbackConnectionCache {
public final ExecutorService executor;
public ServiceConnection callbackConnection;
public boolean open;

public CallbackConnectionCache(DeviceCallback callback, ClientFactory clientFactory) {
this.callbackConnection = new ServiceConnection(callback, clientFactory);
ScheduledExecutorService scheduledExecutor = TaskRunner.scheduler;
// One worker thread runs submitted tasks one at a time, in submission order.
executor = Executors.newSingleThreadExecutor(new NamedThreadFactory("CallbackConnectionCache_Data"));
this.open = true;
}
}
