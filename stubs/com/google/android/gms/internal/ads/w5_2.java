// Stand-in for the Google Mobile Ads SDK internal class w5_2 (R8 name): a merged byte encoder; P0 writes a hash as its little-endian bytes.
package com.google.android.gms.internal.ads;

public class w5_2 {
    public final int kind;

    public w5_2(int kind) {
        this.kind = kind;
    }

    public byte[] P0(long value) {
        byte[] bytes = new byte[8];
        for (int i = 0; i < 8; i++) {
            bytes[i] = (byte) (value >>> (8 * i));
        }
        return bytes;
    }
}
