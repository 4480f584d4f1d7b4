// Stand-in for the Google Mobile Ads SDK internal class Tt (R8 name): OM SDK ad session configuration.
package com.google.android.gms.internal.ads;

public class Tt {
    public static Tt a(zzfku creativeType, zzfkx impressionType, zzflb impressionOwner, zzflb mediaEventsOwner, boolean isolate) {
        return new Tt();
    }
}
