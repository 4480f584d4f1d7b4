// Stand-in for the Google Mobile Ads SDK internal class oE (R8 name): native ad loader.
package com.google.android.gms.internal.ads;

public class oE {
    public Object c;
    public Object f;
    public Object g;
}
