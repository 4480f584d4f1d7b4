// Stand-in for the Google Mobile Ads SDK internal class D3_2 (R8 name): a built message (d() serializes it).
package com.google.android.gms.internal.ads;

public class D3_2 {
    private final byte[] bytes;

    public D3_2(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] d() {
        return bytes.clone();
    }
}
