// Stand-in for the Google Mobile Ads SDK internal class bp (R8 name): ad view factory holder.
package com.google.android.gms.internal.ads;

public class bp {
    public Object e;
}
