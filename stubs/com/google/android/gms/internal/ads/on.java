// Stand-in for the Google Mobile Ads SDK internal class on (R8 name): a scratch byte buffer (a).
package com.google.android.gms.internal.ads;

public class on {
    public final byte[] a;

    public on(int size) {
        a = new byte[size];
    }
}
