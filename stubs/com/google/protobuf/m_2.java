// Stand-in for protobuf-lite's MessageLite as R8 renamed it (protobuf.m_2): a message's serialized size
// (h) and its writing to a coded output (i).
package com.google.protobuf;

import java.io.IOException;

public interface m_2 {
    int h(Object schema);

    void i(d_2 output) throws IOException;
}
