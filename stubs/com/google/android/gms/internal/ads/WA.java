// Stand-in for the Google Mobile Ads SDK internal class WA (R8 name): Tink bytes.
package com.google.android.gms.internal.ads;

public class WA {
    public static WA a(byte[] bytes) {
        return new WA();
    }
}
