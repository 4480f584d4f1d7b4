// Stand-in for a disk LRU cache (R8 copy named diskcache.ConnectionHolder): its directory, the values per
// entry, and the end of an edit.
package diskcache;

import app.discovery.SettingsHolder;

import java.io.File;
import java.io.IOException;

public class ConnectionHolder {
    public final File directory;
    public final int valueCount;

    public ConnectionHolder(File directory, int valueCount) {
        this.directory = directory;
        this.valueCount = valueCount;
    }

    // A successful edit makes its written files the entry's values; a failed one drops them.
    public static synchronized void completeEdit(ConnectionHolder cache, SettingsHolder editor, boolean success) throws IOException {
        CacheEntry entry = (CacheEntry) editor.connection;
        if (entry.currentEditor != editor) throw new IllegalStateException();
        for (int i = 0; i < cache.valueCount; i++) {
            File dirty = entry.dirtyFiles[i];
            if (success && dirty.exists()) {
                if (!dirty.renameTo(entry.cleanFiles[i])) throw new IOException("rename failed: " + dirty);
            } else {
                dirty.delete();
            }
        }
        entry.readable |= success;
        entry.currentEditor = null;
    }
}
