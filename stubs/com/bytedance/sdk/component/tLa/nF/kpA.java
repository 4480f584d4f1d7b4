// Stand-in for Pangle's HTTP response body (obfuscated kpA): nF() = length, jeH() = stream.
package com.bytedance.sdk.component.tLa.nF;

import java.io.Closeable;
import java.io.InputStream;

public abstract class kpA implements Closeable {
    public abstract long nF();

    public abstract InputStream jeH();
}
