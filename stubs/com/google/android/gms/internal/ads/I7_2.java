// Stand-in for the Google Mobile Ads SDK internal class I7_2 (R8 name): ads JS flags.
package com.google.android.gms.internal.ads;

public class I7_2 {
    public static final I7_2 b = new I7_2(false);
    public static final I7_2 c = new I7_2(false);
    public static final I7_2 d = new I7_2(0L);

    private final Object defaultValue;

    public I7_2(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    // The SDK's default; no remote flag values reach this build.
    public Object n() {
        return defaultValue;
    }
}
