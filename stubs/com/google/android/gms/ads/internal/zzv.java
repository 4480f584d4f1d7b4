// Stand-in for the Google Mobile Ads SDK internal class zzv: the SDK's service locator (zzC = its clock).
package com.google.android.gms.ads.internal;

public class zzv {
    public static Object zzC() {
        return null;
    }
}
