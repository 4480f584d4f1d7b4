// Stand-in for a GMS measurement flag (com.google.android.gms.internal.measurement.Y2): no flag service
// here, so a() hands back the flag's default.
package com.google.android.gms.internal.measurement;

public class Y2 {
    public static final Y2 GROUP = new Y2(null);
    public static final Y2 a = new Y2(false);
    public static final Y2 c = new Y2(false);

    private final Object value;

    private Y2(Object value) {
        this.value = value;
    }

    public Object a() {
        return value;
    }
}
