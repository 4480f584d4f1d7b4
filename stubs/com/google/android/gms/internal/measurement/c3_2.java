// Stand-in for a GMS measurement flag-group supplier (com.google.android.gms.internal.measurement.c3_2):
// get() hands out the flag group e3_2.
package com.google.android.gms.internal.measurement;

public class c3_2 {
    public static final c3_2 c = new c3_2();

    public Object get() {
        return e3_2.GROUP;
    }
}
