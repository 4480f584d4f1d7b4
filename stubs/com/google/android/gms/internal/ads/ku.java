// Stand-in for the Google Mobile Ads SDK internal class ku (R8 name): ad component factory.
package com.google.android.gms.internal.ads;

public class ku {
    public Object c;
}
