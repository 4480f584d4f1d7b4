// Stand-in for Firebase datatransport's scheduling runnable (transport-runtime internals, renamed).
package scheduling;

import events.ScheduleCallback;
import transport.TransportContext;

public final class ScheduleTask implements Runnable {
    public ScheduleTask(DefaultScheduler scheduler, TransportContext context, ScheduleCallback callback, Object event, int kind) {
    }

    @Override
    public void run() {
        // Always throws; the library's runnable hands the event to its transport backend.
        throw new UnsupportedOperationException("Firebase datatransport is not in this build");
    }
}
