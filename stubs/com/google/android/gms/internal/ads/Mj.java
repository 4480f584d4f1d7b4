// Stand-in for the Google Mobile Ads SDK internal class Mj (R8 name): ad component options.
package com.google.android.gms.internal.ads;

public class Mj {
    public Mj(byte flags, int kind) {
    }
}
