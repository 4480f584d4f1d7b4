// Stand-in for a GMS measurement flag (com.google.android.gms.internal.measurement.N2_2): no flag service
// here, so a() hands back the flag's default.
package com.google.android.gms.internal.measurement;

public class N2_2 implements O2_2 {
    public static final N2_2 GROUP = new N2_2(null);
    public static final N2_2 d0 = new N2_2(0L);
    public static final N2_2 h = new N2_2(0L);
    public static final N2_2 W = new N2_2(0L);
    public static final N2_2 b = new N2_2(0L);
    public static final N2_2 w = new N2_2(0L);
    public static final N2_2 Q = new N2_2(0L);
    public static final N2_2 T = new N2_2(0L);
    public static final N2_2 x = new N2_2(0L);
    public static final N2_2 c0 = new N2_2("");

    private final Object value;

    private N2_2(Object value) {
        this.value = value;
    }

    public Object a() {
        return value;
    }
}
