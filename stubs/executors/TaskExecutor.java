// Stand-in for Glide's GlideExecutor as R8 renamed it (executors.TaskExecutor).
package executors;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {
}
