// Stand-in for a GMS measurement flag-group interface (com.google.android.gms.internal.measurement.h3).
package com.google.android.gms.internal.measurement;

public interface h3 {
}
