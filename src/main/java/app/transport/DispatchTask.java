/*
 * Runnable whose behaviour is chosen by type: 0 finishes stopping a server and notifies its
 * processors, and any other value hands a deferred task to a measurement scheduler.
 */
package app.transport;

import java.util.ArrayList;

import app.shared.ProviderFactory;

import connection.AppUtils;

import measurement.MeasurementEnvironment;
import measurement.MeasurementScheduler;

import tasks.DeferredTask;

public final class DispatchTask implements Runnable {
    public final int type;
    public final Object target;
    public final long start;
    public final long end;

    public DispatchTask(Object target, long start, long end, int type) {
        this.type = type;
        this.target = target;
        this.start = start;
        this.end = end;
    }

    @Override
    public final void run() {
        switch (this.type) {
            // The target must be a b_2; start and end are passed unchanged to awaitTermination on
            // its o field.
            case 0:
                com.amazon.whisperlink.services.b_2 server = (com.amazon.whisperlink.services.b_2) this.target;
                long start = this.start;
                long end = this.end;
                server.o.awaitTermination(start, end);
                // Clearing g and calling notifyAll under the server's monitor wakes threads
                // waiting on the server, and happens only after awaitTermination returns.
                synchronized (server) {
                    server.g = false;
                    server.notifyAll();
                }
                AppUtils.logInfo("WPServer", "WPServer stopped, notifying listeners. " + server, null);
                for (BaseProcessor processor : (ArrayList<BaseProcessor>) server.h) {
                    // Each processor's exception is caught and logged, so one failing onServerStop
                    // does not skip the remaining processors.
                    try {
                        processor.onServerStop();
                    } catch (Exception e) {
                        AppUtils.logWarning("WPServer", "Processor exception when handling server stop notification. " + server, e);
                    }
                }
                return;
            default:
                ProviderFactory providerFactory = (ProviderFactory) this.target;
                MeasurementScheduler scheduler = ((MeasurementEnvironment) providerFactory.host).zzl();
                // The new DeferredTask keeps this DispatchTask as its source before it is
                // scheduled.
                DeferredTask deferredTask = new DeferredTask(12);
                deferredTask.source = this;
                scheduler.schedule(deferredTask);
                return;
        }
    }
}
