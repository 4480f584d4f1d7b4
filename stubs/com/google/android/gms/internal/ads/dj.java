// Stand-in for the Google Mobile Ads SDK internal class dj (R8 name): ad listener holder.
package com.google.android.gms.internal.ads;

public class dj {
    public Object c;
    public Object f;
    public Object g;
}
