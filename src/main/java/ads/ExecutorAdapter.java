package ads;

import executor.TaskExecutor;

import java.util.concurrent.Executor;

/**
 * Mode 0 runs tasks inline on the caller; any other value uses the shared I/O executor.
 */
public final class ExecutorAdapter implements Executor {
public final int mMode;
public ExecutorAdapter(int mode) {
mMode = mode;
}
@Override
public final void execute(Runnable runnable) {
switch (mMode) {
case 0:
// run on the calling thread
runnable.run();
break;
default:
// hand off to the shared background executor
TaskExecutor.getInstance().delegate.ioExecutor.execute(runnable);
break;
}
}
}
