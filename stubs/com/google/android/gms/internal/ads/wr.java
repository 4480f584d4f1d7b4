// Stand-in for the Google Mobile Ads SDK internal class wr (R8 name): ad response parcel.
package com.google.android.gms.internal.ads;

public class wr {
    // Whether pings are buffered (i0) and the ping options (x0).
    public boolean i0;
    public Object x0;
}
