// Stand-in for a GMS measurement flag (com.google.android.gms.internal.measurement.C3_2): no flag service
// here, so a() hands back the flag's default.
package com.google.android.gms.internal.measurement;

public class C3_2 {
    public static final C3_2 GROUP = new C3_2(null);
    public static final C3_2 a = new C3_2(false);
    public static final C3_2 b = new C3_2(false);

    private final Object value;

    private C3_2(Object value) {
        this.value = value;
    }

    public Object a() {
        return value;
    }
}
