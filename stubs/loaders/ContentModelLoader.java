// Stand-in for Glide's UriLoader as R8 renamed it (loaders.ContentModelLoader): the factory of its fetchers.
package loaders;

public class ContentModelLoader implements Loader {
    public final UriFetcherFactory factory;

    public ContentModelLoader(UriFetcherFactory factory) {
        this.factory = factory;
    }
}
