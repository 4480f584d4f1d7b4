// Stand-in for Glide's ModelLoaderFactory as the lanvivo factory names it (renamed loader.DataLoaderFactory).
package loader;

public interface DataLoaderFactory {
    DataLoader createLoader(LoaderRegistry registry);
}
