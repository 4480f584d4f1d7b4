// Stand-in for the Google Mobile Ads SDK internal class wp (R8 name): ad load callback.
package com.google.android.gms.internal.ads;

public class wp {
    public void zzb(Object result) {
    }

    public void zza_5() {
    }
}
