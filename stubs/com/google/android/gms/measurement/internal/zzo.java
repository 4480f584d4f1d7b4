// Stand-in for Firebase measurement's app record (zzo): zza = app id, zzt = consent string.
package com.google.android.gms.measurement.internal;

public final class zzo {
    public String zza;
    public String zzt;
}
