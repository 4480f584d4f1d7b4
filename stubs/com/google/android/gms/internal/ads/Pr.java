// Stand-in for the Google Mobile Ads SDK internal class Pr (R8 name): ad error mapper.
package com.google.android.gms.internal.ads;

public class Pr {
    public static AdError G(Throwable error, Object configuration) {
        throw new UnsupportedOperationException("Google Mobile Ads SDK internals are not in this build");
    }

    public static class AdError {
        public int zza;
    }
}
