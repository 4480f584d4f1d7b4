// Stand-in for a GMS measurement flag-group interface (com.google.android.gms.internal.measurement.y3_2).
package com.google.android.gms.internal.measurement;

public interface y3_2 {
}
