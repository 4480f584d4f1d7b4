// Stand-in for a GMS measurement flag-group interface (com.google.android.gms.internal.measurement.R3_2).
package com.google.android.gms.internal.measurement;

public interface R3_2 {
}
