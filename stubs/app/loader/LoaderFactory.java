// Stand-in for Glide's ModelLoaderFactory as the merged adapter names it (renamed app.loader.LoaderFactory).
package app.loader;

public interface LoaderFactory {
    Loader build(LoaderRegistry registry);
}
