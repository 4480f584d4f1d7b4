// Stand-in for the Google Mobile Ads SDK internal class Ns (R8 name): the holder of the ping store (a).
package com.google.android.gms.internal.ads;

public class Ns {
    public final Pn a;

    public Ns(Pn a) {
        this.a = a;
    }
}
