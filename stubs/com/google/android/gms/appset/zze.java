// Stand-in for GMS App Set's R8-renamed feature list (appset.zze).
package com.google.android.gms.appset;

import com.google.android.gms.common.Feature;

public final class zze {
    public static final Feature zza = new Feature("app_set_id", 1L);
}
