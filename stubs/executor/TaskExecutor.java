// Stand-in for androidx.arch.core's ArchTaskExecutor as R8 renamed it (executor.TaskExecutor): its
// default delegate's disk-IO pool.
package executor;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();

    public final Delegate delegate = new Delegate();

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public static final class Delegate {
        public final Executor ioExecutor = Executors.newFixedThreadPool(4);
    }
}
