// Stand-in for the Google Mobile Ads SDK internal class gu (R8 name): ad load callback.
package com.google.android.gms.internal.ads;

public class gu {
    public gu(Object component, int kind) {
    }

    public void zzb(Object result) {
    }

    public void zza_5() {
    }
}
