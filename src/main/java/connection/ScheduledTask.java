/*
 * Times each run of a wrapped task and logs three things: runtime failures, runs slower than
 * timeoutMillis, and the duration as a metric.
 */
package connection;

/**
 * A periodic job: runs task and logs how long it took under metricPrefix + name.
 */
public final class ScheduledTask implements Runnable {
    public final long timeoutMillis;
    public final String metricPrefix;
    public final String name;
    public final Runnable task;
    public final long periodMillis;

    public ScheduledTask(long timeoutMillis, String metricPrefix, String name, Runnable task, long periodMillis) {
        this.timeoutMillis = timeoutMillis;
        this.metricPrefix = metricPrefix;
        this.name = name;
        this.task = task;
        this.periodMillis = periodMillis;
    }

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        try {
            task.run();
        } catch (RuntimeException e) {
            // A failing run must not cancel the schedule.
            AppUtils.error("ScheduledTask", "Task " + name + " failed", e);
        }
        // Measured after the catch, so a failed run is still timed.
        long took = System.currentTimeMillis() - start;
        // Only a warning: the run is not interrupted, e.g. with timeoutMillis 500 a 750 ms run
        // warns.
        if (took > timeoutMillis) {
            AppUtils.warn("ScheduledTask", "Task " + name + " took " + took + " ms", null);
        }
        // With metricPrefix sched. and name sync, a 12 ms run logs sched.sync=12.
        AppUtils.debug("ScheduledTask", metricPrefix + name + "=" + took, null);
    }
}
