// Stand-in for the Google Mobile Ads SDK internal class Yo (R8 name): player constants.
package com.google.android.gms.internal.ads;

public class Yo {
    public static int a;
}
