// Stand-in for the Google Mobile Ads SDK internal class Iy (R8 name): Tink output prefix.
package com.google.android.gms.internal.ads;

public class Iy {
    public static Iy a(int keyId) {
        throw new UnsupportedOperationException("Google Mobile Ads SDK internals are not in this build");
    }

    public static Iy b(int keyId) {
        throw new UnsupportedOperationException("Google Mobile Ads SDK internals are not in this build");
    }

    public byte[] b() {
        return null;
    }
}
