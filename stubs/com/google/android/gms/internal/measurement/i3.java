// Stand-in for a GMS measurement flag-group supplier (com.google.android.gms.internal.measurement.i3):
// get() hands out the flag group k3.
package com.google.android.gms.internal.measurement;

public class i3 {
    public static final i3 c = new i3();

    public Object get() {
        return k3.GROUP;
    }
}
