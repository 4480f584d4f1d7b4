// Stand-in for the Google Mobile Ads SDK internal class rr (R8 name): rewarded ad loader.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class rr {
    public yi d;
    public Executor b;
    public xs g;
    public Rq.Provider e;

    public Rq.Chain b(pr request) {
        throw new UnsupportedOperationException("Google Mobile Ads SDK internals are not in this build");
    }
}
