// Stand-in for a GMS measurement flag-group supplier (com.google.android.gms.internal.measurement.L2_2):
// get() hands out the flag group N2_2.
package com.google.android.gms.internal.measurement;

public class L2_2 {
    public static final L2_2 c = new L2_2();

    public Object get() {
        return N2_2.GROUP;
    }
}
