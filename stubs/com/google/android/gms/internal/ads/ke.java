// Stand-in for the Google Mobile Ads SDK internal class ke (R8 name): ad view listener.
package com.google.android.gms.internal.ads;

public class ke {
    public void zzc(Object view) {
    }
}
