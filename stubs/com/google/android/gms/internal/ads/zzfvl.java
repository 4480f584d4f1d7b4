// Stand-in for the Google Mobile Ads SDK internal exception zzfvl: an unchecked wrapper of a remote failure.
package com.google.android.gms.internal.ads;

public class zzfvl extends RuntimeException {
    public zzfvl(Throwable cause) {
        super(cause);
    }
}
