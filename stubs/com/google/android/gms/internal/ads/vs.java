// Stand-in for the Google Mobile Ads SDK internal class vs (R8 name): OM SDK web message listener.
package com.google.android.gms.internal.ads;

public class vs {
    public vs(Object service) {
    }
}
