// Stand-in for protobuf's array-backed CodedOutputStream as R8 renamed it (protobuf.d_2): writes into a
// byte array of a fixed length; f is the next write position.
package com.google.protobuf;

import java.io.IOException;

public class d_2 {
    public final byte[] buffer;
    public final int limit;
    public int f;

    public d_2(byte[] buffer, int length) {
        this.buffer = buffer;
        this.limit = length;
    }

    public void write(byte value) throws IOException {
        if (f >= limit) {
            throw new IOException("Out of space: position " + f + ", limit " + limit);
        }
        buffer[f++] = value;
    }
}
