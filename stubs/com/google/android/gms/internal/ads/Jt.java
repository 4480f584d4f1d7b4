// Stand-in for the Google Mobile Ads SDK internal class Jt (R8 name): ads config load task.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Callable;

public class Jt implements Callable<Object> {
    public Jt(Object owner, int kind) {
    }

    @Override
    public Object call() {
        throw new UnsupportedOperationException("Google Mobile Ads SDK internals are not in this build");
    }
}
