// Stand-in for the Google Mobile Ads SDK internal class Dg (R8 name): ExoPlayer Cue.Builder.
package com.google.android.gms.internal.ads;

public class Dg {
    public CharSequence a;
    public float e;
    public int f;
    public int g;
    public float h;
    public int j;
    public float k;
    public float l;
    public int n;

    public bh a() {
        throw new UnsupportedOperationException("Google Mobile Ads SDK internals are not in this build");
    }
}
