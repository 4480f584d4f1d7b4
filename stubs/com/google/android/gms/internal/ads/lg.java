// Stand-in for the Google Mobile Ads SDK internal class lg (R8 name): rewarded ad components.
package com.google.android.gms.internal.ads;

public class lg implements Kl {
    public Rq.Provider B0;

    public Sh zzb() {
        throw new UnsupportedOperationException("Google Mobile Ads SDK internals are not in this build");
    }
}
