// Stand-in for the Google Mobile Ads SDK internal class p_2 (R8 name): a media format; m = sample MIME
// type, B = channel count, C = sample rate (-1 where unknown).
package com.google.android.gms.internal.ads;

public class p_2 {
    public String m;
    public int B = -1;
    public int C = -1;
}
