// Stand-in for the Google Mobile Ads SDK's bundled immutable list (zzfxn): t() wraps the first count
// items of an array.
package com.google.android.gms.internal.ads;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class zzfxn {
    private zzfxn() {
    }

    public static List t(int count, Object[] items) {
        return Collections.unmodifiableList(Arrays.asList(Arrays.copyOf(items, count)));
    }
}
