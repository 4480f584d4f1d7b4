// Stand-in for Glide's ModelLoaderFactory as R8 renamed it for app.tasks.Adapter (loaders.LoaderFactory).
package loaders;

public interface LoaderFactory {
    Loader build(LoaderRegistry registry);
}
