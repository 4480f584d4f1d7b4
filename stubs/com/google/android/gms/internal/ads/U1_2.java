// Stand-in for the Google Mobile Ads SDK internal class U1_2 (R8 name): ExoPlayer TTML region.
package com.google.android.gms.internal.ads;

public class U1_2 {
    public float b;
    public float c;
    public int d;
    public int e;
    public float f;
    public float g;
    public int h;
    public float i;
    public int j;
}
