// Stand-in for the Google Mobile Ads SDK internal class Kt (R8 name): ads config fallback.
package com.google.android.gms.internal.ads;

public class Kt {
    public static Object a;
}
