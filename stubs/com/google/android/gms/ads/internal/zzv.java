// Stand-in for the Google Mobile Ads SDK internal class zzv: the SDK's service locator (zzC = its clock).
package com.google.android.gms.ads.internal;

public class zzv {
    public static Object zzC() {
        return null;
    }

    private static final Reporter REPORTER = new Reporter();

    // The SDK's exception reporter.
    public static Reporter zzp() {
        return REPORTER;
    }

    public static class Reporter {
        public void h(String where, Throwable error) {
            android.util.Log.w("Ads", where, error);
        }
    }
}
