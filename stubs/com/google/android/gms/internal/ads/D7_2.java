// Stand-in for the Google Mobile Ads SDK internal class D7_2 (R8 name): ads loader flags.
package com.google.android.gms.internal.ads;

public class D7_2 {
    public static final D7_2 c = new D7_2(false);

    private final Object defaultValue;

    public D7_2(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    // The SDK's default; no remote flag values reach this build.
    public Object n() {
        return defaultValue;
    }
}
