// Stand-in for Glide's loader that reads through a registry (renamed loader.CachedModelLoader).
package loader;

public class CachedModelLoader implements ModelLoader {
    public final ModelLoaderRegistry registry;
    public final int kind;

    public CachedModelLoader(ModelLoaderRegistry registry, int kind) {
        this.registry = registry;
        this.kind = kind;
    }
}
