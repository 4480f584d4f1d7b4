// Stand-in for the Google Mobile Ads SDK internal class iG (R8 name): the selector reference a group's
// track requests share.
package com.google.android.gms.internal.ads;

public class iG {
    public final uG a;

    public iG(uG selector) {
        this.a = selector;
    }
}
