// Stand-in for the Google Mobile Ads SDK internal class Mb (R8 name): boolean setter.
package com.google.android.gms.internal.ads;

public class Mb {
    public void q(boolean value) {
    }
}
