// Stand-in for GMS measurement's event parcel (zzbf): an event name.
package com.google.android.gms.measurement.internal;

public class zzbf {
    public final String name;

    public zzbf(String name) {
        this.name = name;
    }
}
