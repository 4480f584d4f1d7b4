// Stand-in for the Google Mobile Ads SDK internal exception zzfcq: a mediation adapter failed.
package com.google.android.gms.internal.ads;

public class zzfcq extends Exception {
    public zzfcq(Throwable cause) {
        super(cause);
    }
}
