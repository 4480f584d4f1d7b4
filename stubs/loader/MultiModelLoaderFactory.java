// Stand-in for Glide's MultiModelLoaderFactory (renamed loader.MultiModelLoaderFactory).
package loader;

public class MultiModelLoaderFactory {
}
