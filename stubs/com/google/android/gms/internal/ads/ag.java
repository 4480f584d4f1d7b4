// Stand-in for the Google Mobile Ads SDK internal class ag (R8 name): executor holder.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class ag {
    public Executor a() {
        throw new UnsupportedOperationException("Google Mobile Ads SDK internals are not in this build");
    }
}
