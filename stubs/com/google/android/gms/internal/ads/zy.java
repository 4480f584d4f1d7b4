// Stand-in for the Google Mobile Ads SDK internal class zy (R8 name): Tink monitoring annotations.
package com.google.android.gms.internal.ads;

public class zy {
    public static final zy b = new zy();
}
