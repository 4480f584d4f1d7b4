// Stand-in for a GMS measurement flag-group interface (com.google.android.gms.internal.measurement.b3_2).
package com.google.android.gms.internal.measurement;

public interface b3_2 {
}
