// Stand-in for a GMS measurement flag-group supplier (com.google.android.gms.internal.measurement.A3_2): the C3_2 flags.
package com.google.android.gms.internal.measurement;

public class A3_2 {
    public static final A3_2 c = new A3_2();

    public Object get() {
        return C3_2.GROUP;
    }
}
