// Stand-in for a GMS measurement flag (com.google.android.gms.internal.measurement.M2_2): no flag service
// here, so a() hands back the flag's default.
package com.google.android.gms.internal.measurement;

public class M2_2 {
    public static final M2_2 a = new M2_2(false);

    private final Object value;

    private M2_2(Object value) {
        this.value = value;
    }

    public Object a() {
        return value;
    }
}
