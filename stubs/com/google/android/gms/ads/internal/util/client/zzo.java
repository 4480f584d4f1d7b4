// Stand-in for the Google Mobile Ads SDK internal class zzo: its client-side logger.
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public class zzo {
    public static void zze(String message) {
        Log.e("Ads", message);
    }

    public static void zzh(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
