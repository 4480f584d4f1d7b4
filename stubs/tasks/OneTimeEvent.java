// Stand-in for WorkManager's delegate-result listener as the tree's merged runnable holds it (renamed
// tasks.OneTimeEvent, kind 8 = app.ads.TaskRunnable kind 8, which is not built yet): hands the delegate's
// result on, or a retry when the constraints were lost meanwhile.
package tasks;

import androidx.work.ListenableWorker;

import com.google.common.util.concurrent.ListenableFuture;

import work.ConstraintTrackingWorker;

public class OneTimeEvent implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final int kind;
    public final ListenableFuture<ListenableWorker.Result> innerFuture;

    public OneTimeEvent(ConstraintTrackingWorker worker, int kind, ListenableFuture<ListenableWorker.Result> innerFuture) {
        this.worker = worker;
        this.kind = kind;
        this.innerFuture = innerFuture;
    }

    @Override
    public void run() {
        synchronized (worker.lock) {
            if (worker.areConstraintsUnmet) {
                worker.future.set(new ListenableWorker.Result.Retry());
            } else {
                worker.future.setFuture(innerFuture);
            }
        }
    }
}
