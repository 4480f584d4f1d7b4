// Stand-in for the Google Mobile Ads SDK internal class jg (R8 name): interstitial ad components.
package com.google.android.gms.internal.ads;

public class jg {
    public Rq.Provider C0;
    public Rq.Provider p0;
}
