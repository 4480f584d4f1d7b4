// Stand-in for the Google Mobile Ads SDK internal class A_2 (R8 name): an extractor input read into a buffer.
package com.google.android.gms.internal.ads;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class A_2 {
    private final DataInputStream in;

    public A_2(InputStream in) {
        this.in = new DataInputStream(in);
    }

    // Reads length bytes into buffer at offset; allowEndOfInput is not used by the callers here.
    public void g(byte[] buffer, int offset, int length, boolean allowEndOfInput) {
        try {
            in.readFully(buffer, offset, length);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
