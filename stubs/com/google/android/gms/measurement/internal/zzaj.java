// Stand-in for Firebase measurement's parcelable result wrapper (zzaj): holds the value it is given.
package com.google.android.gms.measurement.internal;

public final class zzaj {
    public final Object value;

    public zzaj(Object value) {
        this.value = value;
    }
}
