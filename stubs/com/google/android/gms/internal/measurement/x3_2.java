// Stand-in for a GMS measurement flag group and its flag (com.google.android.gms.internal.measurement.x3_2):
// no flag service here, so a() hands back the flag's default.
package com.google.android.gms.internal.measurement;

public class x3_2 implements y3_2 {
    public static final x3_2 GROUP = new x3_2(null);
    public static final x3_2 a = new x3_2(false);

    private final Object value;

    private x3_2(Object value) {
        this.value = value;
    }

    public Object a() {
        return value;
    }
}
