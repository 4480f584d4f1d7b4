// Stand-in for WorkManager's WorkForegroundRunnable (renamed app.foreground.ForegroundInfoRunnable): the
// outer work future (its value) and the worker whose foreground info is asked for.
package app.foreground;

import androidx.work.ListenableWorker;

public final class ForegroundInfoRunnable {
    public final FutureValue future;
    public final ListenableWorker worker;

    public ForegroundInfoRunnable(FutureValue future, ListenableWorker worker) {
        this.future = future;
        this.worker = worker;
    }

    /** The outer future's current value (a CancellationMarker once cancelled). */
    public static final class FutureValue {
        public volatile Object value;
    }
}
