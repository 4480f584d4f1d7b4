// Stand-in for Glide's ModelLoaderFactory (renamed loader.ModelLoaderFactory).
package loader;

public interface ModelLoaderFactory {
    ModelLoader buildLoader(MultiModelLoaderFactory factory);
}
