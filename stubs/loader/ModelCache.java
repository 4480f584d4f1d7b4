// Stand-in for Glide's ModelCache (renamed loader.ModelCache): an LRU of the given size.
package loader;

public class ModelCache {
    public final long size;

    public ModelCache(long size) {
        this.size = size;
    }
}
