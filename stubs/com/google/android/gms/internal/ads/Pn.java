// Stand-in for the Google Mobile Ads SDK internal class Pn (R8 name): the ping store; b(task) runs a store task.
package com.google.android.gms.internal.ads;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Pn {
    public final List<m3_2> records = new CopyOnWriteArrayList<>();

    public void b(Runnable task) {
        task.run();
    }
}
