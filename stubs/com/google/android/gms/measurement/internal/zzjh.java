// Stand-in for GMS measurement's consent state enum (R8 name zzjh) and its one-character codes.
package com.google.android.gms.measurement.internal;

public enum zzjh {
    UNINITIALIZED('-'), POLICY('0'), DENIED('1'), GRANTED('2');

    public final char code;

    zzjh(char code) {
        this.code = code;
    }
}
