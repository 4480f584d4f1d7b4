// Stand-in for a GMS measurement flag-group supplier (com.google.android.gms.internal.measurement.k4_2).
package com.google.android.gms.internal.measurement;

public class k4_2 {
    public static final k4_2 c = new k4_2();

    public Object get() {
        return this;
    }
}
