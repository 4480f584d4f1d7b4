// Stand-in for the Google Mobile Ads SDK internal class x5_2 (R8 name): a hashed word window (b is its hash, a the text).
package com.google.android.gms.internal.ads;

public class x5_2 {
    public final long b;
    public final String a;
    public final int c;

    public x5_2(long hash, String text, int wordCount) {
        this.b = hash;
        this.a = text;
        this.c = wordCount;
    }
}
