// Stand-in for Firebase's CustomThreadFactory (renamed app.concurrency.PriorityThreadFactory): the
// priority and StrictMode policy its threads run under.
package app.concurrency;

import android.os.StrictMode;

public final class PriorityThreadFactory {
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public PriorityThreadFactory(int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }
}
