// Stand-in for a GMS measurement flag-group supplier (com.google.android.gms.internal.measurement.S3_2):
// get() hands out the flag group U3_2.
package com.google.android.gms.internal.measurement;

public class S3_2 {
    public static final S3_2 c = new S3_2();

    public Object get() {
        return U3_2.GROUP;
    }
}
