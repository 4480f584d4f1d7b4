// Stand-in for the Google Mobile Ads SDK internal class ep (R8 name): ad callback holder.
package com.google.android.gms.internal.ads;

public class ep {
    public Object c;
}
