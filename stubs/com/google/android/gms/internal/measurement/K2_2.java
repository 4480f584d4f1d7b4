// Stand-in for a GMS measurement flag-group supplier (com.google.android.gms.internal.measurement.K2_2).
package com.google.android.gms.internal.measurement;

public class K2_2 {
    public static final K2_2 c = new K2_2();

    public Object get() {
        return this;
    }
}
