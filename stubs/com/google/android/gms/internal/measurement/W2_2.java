// Stand-in for a GMS measurement flag-group supplier (com.google.android.gms.internal.measurement.W2_2): the Y2 flags.
package com.google.android.gms.internal.measurement;

public class W2_2 {
    public static final W2_2 c = new W2_2();

    public Object get() {
        return Y2.GROUP;
    }
}
