// Stand-in for Crashlytics' log-writing task as R8 renamed it (crash.BreadcrumbTask): writes one message,
// stamped with its time since the core started, to the core's log.
package crash;

public final class BreadcrumbTask implements Runnable {
    private final BreadcrumbLogger.Core core;
    private final long elapsed;
    private final String message;

    public BreadcrumbTask(BreadcrumbLogger.Core core, long elapsed, String message, int kind) {
        this.core = core;
        this.elapsed = elapsed;
        this.message = message;
    }

    @Override
    public void run() {
        synchronized (core.log) {
            core.log.add(elapsed + " " + message);
        }
    }
}
