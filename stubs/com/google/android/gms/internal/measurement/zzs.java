// Stand-in for the measurement SDK's log level (R8 name zzs; GMS measurement is not served).
package com.google.android.gms.internal.measurement;

public enum zzs {
    DEBUG, ERROR, WARN, VERBOSE, INFO
}
