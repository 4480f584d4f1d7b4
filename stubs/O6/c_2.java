// Stand-in for Samsung SmartView's R8-renamed RunUtil (O6.c_2): b() runs the job on the main thread.
package O6;

import android.os.Handler;
import android.os.Looper;

public final class c_2 {
    public static void b(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
