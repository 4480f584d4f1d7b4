// Stand-in for the Pangle SDK's file comparator (renamed compare.FileComparator): newest file first, so a
// trim removes the oldest ones.
package compare;

import java.io.File;
import java.util.Comparator;

public final class FileComparator implements Comparator<File> {
    public final int kind;

    public FileComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(File a, File b) {
        return Long.compare(b.lastModified(), a.lastModified());
    }
}
