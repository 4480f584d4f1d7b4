// Stand-in for a GMS measurement flag group and its flag (com.google.android.gms.internal.measurement.e3_2):
// no flag service here, so a() hands back the flag's default.
package com.google.android.gms.internal.measurement;

public class e3_2 implements b3_2 {
    public static final e3_2 GROUP = new e3_2(null);
    public static final e3_2 b = new e3_2(false);

    private final Object value;

    private e3_2(Object value) {
        this.value = value;
    }

    public Object a() {
        return value;
    }
}
