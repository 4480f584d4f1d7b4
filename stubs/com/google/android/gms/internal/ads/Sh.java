// Stand-in for the Google Mobile Ads SDK internal class Sh (R8 name): ad configuration.
package com.google.android.gms.internal.ads;

public class Sh {
    public Object l;
}
