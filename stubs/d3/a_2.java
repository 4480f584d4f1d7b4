// Stand-in for Pangle's R8-renamed video cache file (d3.a_2): a = expected length, e = bytes already
// cached, g = still downloading, c = the file, h = its random-access handle, b = write lock,
// i = progress listener; a() finishes the file once it is complete.
package d3;

import java.io.File;
import java.io.RandomAccessFile;

public class a_2 {
    public long a;
    public long e;
    public boolean g;
    public File c;
    public RandomAccessFile h;
    public final Object b = new Object();
    public Listener i;

    public interface Listener {
        void WF();

        void jIy();
    }

    public static void a(a_2 file) {
    }
}
