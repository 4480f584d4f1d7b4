// Stand-in for Glide's UriLoader (renamed loader.UriLoader).
package loader;

public class UriLoader implements ModelLoader {
    public final LocalUriFetcherFactory factory;

    public UriLoader(LocalUriFetcherFactory factory) {
        this.factory = factory;
    }
}
