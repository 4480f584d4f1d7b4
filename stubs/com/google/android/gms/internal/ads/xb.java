// Stand-in for the Google Mobile Ads SDK internal class xb (R8 name): a track group; a = its track count.
package com.google.android.gms.internal.ads;

public class xb {
    public int a;
}
