// Stand-in for the Google Mobile Ads SDK internal class Pr (R8 name): ad error mapper and a size check.
package com.google.android.gms.internal.ads;

public class Pr {
    public static AdError G(Throwable error, Object configuration) {
        throw new UnsupportedOperationException("Google Mobile Ads SDK internals are not in this build");
    }

    // checkNonnegative: a negative size is refused.
    public static int s(int value, String name) {
        if (value < 0) throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        return value;
    }

    public static class AdError {
        public int zza;
    }
}
