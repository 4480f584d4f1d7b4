// Stand-in for WorkManager's task executor as R8 renamed it (app.util.TaskExecutor): the background
// executor SerialExecutor kind 1 hands its tasks to.
package app.util;

import java.util.concurrent.Executor;

public class TaskExecutor implements Executor {
    private final Executor background;

    public TaskExecutor(Executor background) {
        this.background = background;
    }

    @Override
    public void execute(Runnable command) {
        background.execute(command);
    }
}
