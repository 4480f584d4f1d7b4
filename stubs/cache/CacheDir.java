// Stand-in for the Pangle SDK's video-cache directory record (renamed cache.CacheDir): the files in a
// directory and how many it may keep.
package cache;

import java.io.File;

public final class CacheDir {
    public final File[] files;
    public final int limit;

    public CacheDir(File[] files, int limit) {
        this.files = files;
        this.limit = limit;
    }
}
