// Stand-in for the R8-renamed setting Glide's resource loader is built with (loader.ResourceLoaderConfig).
package loader;

public final class ResourceLoaderConfig {
    public static final ResourceLoaderConfig DEFAULT = new ResourceLoaderConfig();
}
