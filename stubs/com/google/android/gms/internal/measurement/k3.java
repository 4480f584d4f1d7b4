// Stand-in for a GMS measurement flag group and its flag (com.google.android.gms.internal.measurement.k3):
// no flag service here, so a() hands back the flag's default.
package com.google.android.gms.internal.measurement;

public class k3 implements h3 {
    public static final k3 GROUP = new k3(null);
    public static final k3 b = new k3(false);

    private final Object value;

    private k3(Object value) {
        this.value = value;
    }

    public Object a() {
        return value;
    }
}
