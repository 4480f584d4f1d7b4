// Stand-in for the Google Mobile Ads SDK internal class jG (R8 name): one track of a group offered for
// selection, with its support flags and the selector's parameters.
package com.google.android.gms.internal.ads;

public class jG {
    public final int a;
    public final xb b;
    public final int c;
    public final nG d;
    public final int e;
    public final boolean f;
    public final iG g;

    public jG(int rendererIndex, xb group, int trackIndex, nG parameters, int support, boolean enabled, iG selector) {
        this.a = rendererIndex;
        this.b = group;
        this.c = trackIndex;
        this.d = parameters;
        this.e = support;
        this.f = enabled;
        this.g = selector;
    }
}
