// Stand-in for the Google Mobile Ads SDK internal class Zf (R8 name): native ad components.
package com.google.android.gms.internal.ads;

public class Zf {
    public Rq.Provider m0;
    public Rq.Provider i0;
}
