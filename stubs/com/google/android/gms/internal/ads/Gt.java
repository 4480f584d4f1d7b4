// Stand-in for the Google Mobile Ads SDK internal class Gt (R8 name): ads config.
package com.google.android.gms.internal.ads;

public class Gt {
    public boolean b;
}
