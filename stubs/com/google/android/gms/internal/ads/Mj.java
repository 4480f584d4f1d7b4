// Stand-in for the Google Mobile Ads SDK internal class Mj (R8 name): ad component options; also the step chained where no report is built.
package com.google.android.gms.internal.ads;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class Mj implements Continuation {
    public Mj(byte flags, int kind) {
    }

    // Chained where reporting is off: the task ends with no report.
    @Override
    public Object then(Task task) {
        return null;
    }
}
