// Stand-in for GMS's GoogleApiAvailabilityLight as R8 renamed it (common.d_2): c(context, minVersion)
// answers whether Play services of that version are there. There are none here: SERVICE_MISSING (1).
package com.google.android.gms.common;

import android.content.Context;

public class d_2 {
    // GoogleApiAvailabilityLight's shared instance.
    public static final d_2 b = new d_2();

    public int c(Context context, int minApkVersion) {
        return 1;
    }
}
