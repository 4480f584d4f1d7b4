// Stand-in for the Google Mobile Ads SDK internal class zze: its debug logger.
package com.google.android.gms.ads.internal.util;

import android.util.Log;

public class zze {
    public static void zzb(String message, Throwable error) {
        Log.d("Ads", message, error);
    }
}
