// Stand-in for the Google Mobile Ads SDK internal class Bw (R8 name): future callback.
package com.google.android.gms.internal.ads;

public interface Bw {
    void zzb(Object result);

    void zza(Throwable error);
}
