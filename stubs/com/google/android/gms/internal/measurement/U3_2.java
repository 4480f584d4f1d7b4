// Stand-in for a GMS measurement flag (com.google.android.gms.internal.measurement.U3_2): no flag service
// here, so a() hands back the flag's default.
package com.google.android.gms.internal.measurement;

public class U3_2 implements R3_2 {
    public static final U3_2 GROUP = new U3_2(null);
    public static final U3_2 d = new U3_2(false);
    public static final U3_2 i = new U3_2(false);
    public static final U3_2 j = new U3_2(false);

    private final Object value;

    private U3_2(Object value) {
        this.value = value;
    }

    public Object a() {
        return value;
    }
}
