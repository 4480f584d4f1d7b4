// Stand-in for WorkManager 2.7's Java ConstraintTrackingWorker (renamed work.ConstraintTrackingWorker): the
// served 2.10 one is a CoroutineWorker without these fields. BackgroundTaskRunner kind 0 is its body.
package work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import app.work.delegate.BackgroundTaskRunner;

public class ConstraintTrackingWorker extends ListenableWorker {
    public final WorkerParameters workerParameters;
    public final Object lock = new Object();
    public volatile boolean areConstraintsUnmet;
    public final SettableFuture<ListenableWorker.Result> future = SettableFuture.create();
    public ListenableWorker delegate;

    public ConstraintTrackingWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        this.workerParameters = workerParameters;
    }

    @Override
    public ListenableFuture<ListenableWorker.Result> startWork() {
        getBackgroundExecutor().execute(new BackgroundTaskRunner(this, 0));
        return future;
    }
}
