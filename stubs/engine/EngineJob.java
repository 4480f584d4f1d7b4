// Stand-in for Glide's EngineJob as R8 renamed it (engine.EngineJob): a load job with its executors,
// listeners and pool.
package engine;

import com.bumptech.glide.load.engine.b_2;

import executors.TaskExecutor;
import pool.ObjectPool;

/**
 * Only stores its parts; Glide's EngineJob also runs decode jobs on these executors and tells the
 * listeners.
 */
public final class EngineJob {
    public final TaskExecutor diskCacheExecutor;
    public final TaskExecutor sourceExecutor;
    public final TaskExecutor sourceUnlimitedExecutor;
    public final TaskExecutor animationExecutor;
    public final b_2 jobListener;
    public final b_2 resourceListener;
    public final ObjectPool pool;

    public EngineJob(TaskExecutor diskCacheExecutor, TaskExecutor sourceExecutor, TaskExecutor sourceUnlimitedExecutor,
            TaskExecutor animationExecutor, b_2 jobListener, b_2 resourceListener, ObjectPool pool) {
        this.diskCacheExecutor = diskCacheExecutor;
        this.sourceExecutor = sourceExecutor;
        this.sourceUnlimitedExecutor = sourceUnlimitedExecutor;
        this.animationExecutor = animationExecutor;
        this.jobListener = jobListener;
        this.resourceListener = resourceListener;
        this.pool = pool;
    }
}
