// Stand-in for a GMS measurement flag-group interface (com.google.android.gms.internal.measurement.O2_2).
package com.google.android.gms.internal.measurement;

public interface O2_2 {
}
