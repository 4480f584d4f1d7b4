// Stand-in for Pangle's HTTP response (obfuscated sZS): JMV() = successful, uQ() = body.
package com.bytedance.sdk.component.tLa.nF;

import java.io.Closeable;

public abstract class sZS implements Closeable {
    public abstract boolean JMV();

    public abstract kpA uQ();
}
