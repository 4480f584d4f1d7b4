// Stand-in for Firebase measurement's consent type enum (zzje.zza): the consents an app holds.
package com.google.android.gms.measurement.internal;

public enum zzje$zza {
    AD_STORAGE,
    ANALYTICS_STORAGE,
}
