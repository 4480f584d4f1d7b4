// Stand-in for a GMS measurement flag-group supplier (com.google.android.gms.internal.measurement.v3_2):
// get() hands out the flag group x3_2.
package com.google.android.gms.internal.measurement;

public class v3_2 {
    public static final v3_2 c = new v3_2();

    public Object get() {
        return x3_2.GROUP;
    }
}
