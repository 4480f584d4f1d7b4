// Stand-in for Glide's MultiModelLoaderFactory as R8 renamed it for app.tasks.Adapter (loaders.LoaderRegistry).
package loaders;

public class LoaderRegistry {
}
