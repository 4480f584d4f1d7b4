// Stand-in for the Google Mobile Ads SDK internal class zzbe: the holder of the ads flag store.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.d7_2;

public class zzbe {
    private static final zzbe INSTANCE = new zzbe();

    public static zzbe zzc() {
        return INSTANCE;
    }

    // The flag's SDK default; no remote flag values reach this build.
    public Object a(d7_2 flag) {
        return flag.defaultValue;
    }
}
