// Stand-in for the Google Mobile Ads SDK internal class wc (R8 name): the attribution reporting owner; f = its state.
package com.google.android.gms.internal.ads;

public class wc {
    public Hg f;
}
