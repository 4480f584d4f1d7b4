// Stand-in for the Google Mobile Ads SDK internal class qz (R8 name): player event.
package com.google.android.gms.internal.ads;

public class qz {
    public qz(int kind) {
    }
}
