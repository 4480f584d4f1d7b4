// Stand-in for a disk LRU cache's entry (R8 copy named diskcache.CacheEntry): its files and the editor
// that is writing it.
package diskcache;

import java.io.File;

public class CacheEntry {
    public final File[] cleanFiles;
    public final File[] dirtyFiles;
    public boolean readable;
    public Object currentEditor;

    public CacheEntry(File[] cleanFiles, File[] dirtyFiles) {
        this.cleanFiles = cleanFiles;
        this.dirtyFiles = dirtyFiles;
    }
}
