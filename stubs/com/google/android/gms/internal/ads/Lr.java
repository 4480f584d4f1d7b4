// Stand-in for the Google Mobile Ads SDK internal class Lr (R8 name): ad load configuration.
package com.google.android.gms.internal.ads;

public class Lr {
    public Object d;

    public Lr(Br request, wr response, Object extra) {
    }
}
