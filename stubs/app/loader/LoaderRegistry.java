// Stand-in for Glide's MultiModelLoaderFactory (renamed app.loader.LoaderRegistry).
package app.loader;

public class LoaderRegistry {
    public Loader build(Class<?> modelClass, Class<?> dataClass) {
        return null;
    }
}
