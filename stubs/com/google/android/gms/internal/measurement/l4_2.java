// Stand-in for a GMS measurement flag (com.google.android.gms.internal.measurement.l4_2): no flag service
// here, so a() hands back the flag's default.
package com.google.android.gms.internal.measurement;

public class l4_2 {
    public static final l4_2 a = new l4_2(false);

    private final Object value;

    private l4_2(Object value) {
        this.value = value;
    }

    public Object a() {
        return value;
    }
}
