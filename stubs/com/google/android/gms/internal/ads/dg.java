// Stand-in for the Google Mobile Ads SDK internal class dg (R8 name): app open ad components.
package com.google.android.gms.internal.ads;

public class dg implements ch {
    public Rq.Provider B0;

    public Sh zzb() {
        throw new UnsupportedOperationException("Google Mobile Ads SDK internals are not in this build");
    }
}
