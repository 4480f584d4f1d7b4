// Stand-in for Glide's Engine.EngineJobFactory as R8 renamed it (factories.EngineJobFactory): what each
// new load job is built with.
package factories;

public final class EngineJobFactory {
    public Object diskCacheExecutor;
    public Object sourceExecutor;
    public Object sourceUnlimitedExecutor;
    public Object animationExecutor;
    public Object jobListener;
    public Object resourceListener;
    public Object pool;
}
